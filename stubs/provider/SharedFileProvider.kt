// Stand-in for androidx.core's FileProvider as the app's manifest provider (also h0.c_2).
package provider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

open class SharedFileProvider : FileProvider() {
    companion object {
        fun getUriForFile(context: Context, authority: String, file: File): Uri = FileProvider.getUriForFile(context, authority, file)
    }
}
