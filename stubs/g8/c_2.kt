// Stand-in for the Facebook SDK's ModelManager task handler (renamed g8.c_2): one on-device model use case.
package g8

import java.io.File

/** [a] is the use case, [c] the rule file URL and [d] the model version. */
class c_2(@JvmField val a: String, @JvmField val c: String?, @JvmField val d: Int) {
    var model: b_2? = null
    var ruleFile: File? = null
}
