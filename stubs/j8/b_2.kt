// Stand-in for the Facebook SDK's prediction history (renamed j8.b_2): the predicted label per click key.
package j8

object b_2 {
    @JvmField
    val predictions: MutableMap<String?, String?> = java.util.Collections.synchronizedMap(HashMap())

    @JvmStatic
    fun a(key: String?, label: String?) {
        predictions[key] = label
    }
}
