// Stand-in for the Facebook SDK's FileDownloadTask.Callback (renamed f8.l).
package f8

import java.io.File

fun interface l {
    fun a(file: File)
}
