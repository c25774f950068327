// Stand-in for the Facebook SDK's ModelManager.predict (renamed g8.d_2); models are keyed by task.
package g8

object d_2 {
    /** Loaded models by task; a task without a model predicts nothing, as in the SDK. */
    @JvmField
    val models: MutableMap<Int, (Array<FloatArray>, Array<String>) -> Array<String?>> =
        java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun f(task: Int, dense: Array<FloatArray>, texts: Array<String>): Array<String?>? = models[task]?.invoke(dense, texts)
}
