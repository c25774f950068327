// Stand-in for the Facebook SDK's suggested-events feature extractor and result processor (renamed j8.a_2).
package j8

import org.json.JSONObject
import java.util.Locale

object a_2 {
    /** The dense-feature rules; none until the SDK's rules file is loaded, and then the extractor gives null. */
    @Volatile
    @JvmField
    var rules: ((appName: String, viewTree: JSONObject?) -> FloatArray?)? = null

    /** Predicted events handed on, as (label, buttonText). */
    @JvmField
    val processed: MutableList<Pair<String?, String?>> = java.util.Collections.synchronizedList(ArrayList())

    /** getDenseFeatures. */
    @JvmStatic
    fun c(appName: String, viewTree: JSONObject?): FloatArray? = rules?.invoke(appName, viewTree)

    /** getTextFeature. */
    @JvmStatic
    fun e(buttonText: String?, screenName: String?, appName: String): String =
        "$appName | $screenName, $buttonText".lowercase(Locale.getDefault())

    /** processPredictedResult. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun j(label: String?, buttonText: String?, dense: FloatArray) {
        // Records every pair and ignores dense, while the SDK logs or reports only production or
        // eligible events.
        processed.add(label to buttonText)
    }
}
