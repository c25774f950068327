// Stand-in for an R8-merged static holder (vm.b_2): the Firebase Auth plugin's exception parser and Media3's Assertions.
package vm

import errors.AuthErrors

object b_2 {
    /** parserExceptionToFlutter: the failure as the plugin's FlutterError (errors.AuthErrors). */
    @JvmStatic
    fun L(e: Exception?): Throwable = AuthErrors.fromException(e ?: Exception("An unknown error has occurred."))

    /** Media3's checkArgument. */
    @JvmStatic
    fun h(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    /** checkArgument with a message (message first). */
    @JvmStatic
    fun g(message: String, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }

    /** checkArgument with a %s template. */
    @JvmStatic
    fun j(expression: Boolean, template: String, arg: Any?) {
        if (!expression) throw IllegalArgumentException(String.format(template, arg))
    }

    /** checkState with a %s template. */
    @JvmStatic
    fun w(expression: Boolean, template: String, arg: Any?) {
        if (!expression) throw IllegalStateException(String.format(template, arg))
    }

    /** checkState. */
    @JvmStatic
    fun v(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    /** checkNotNull with a message. */
    @JvmStatic
    fun o(reference: Any?, message: String) {
        if (reference == null) throw NullPointerException(message)
    }
}
