// Stand-in for the Facebook SDK's ML utils (renamed g8.f_2): the folder that holds model and rule files.
package g8

import java.io.File

object f_2 {
    /** facebook_ml under the temp folder (the app's files folder in the SDK), made on first use; null if it can't be. */
    @JvmStatic
    fun b(): File? = File(System.getProperty("java.io.tmpdir"), "facebook_ml").takeIf { it.isDirectory || it.mkdirs() }
}
