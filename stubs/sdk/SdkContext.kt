// Stand-in for the Facebook SDK's FacebookSdk: the application context it was initialised with.
package sdk

import android.content.Context

object SdkContext {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun sdkInitialize(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getApplicationContext(): Context =
        context ?: throw SdkException("sdkInitialize was not called.")

    /** getApplicationContext, under its renamed name. */
    @JvmStatic
    fun a(): Context = getApplicationContext()
}
