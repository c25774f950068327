// Stand-in for androidx.core's FileProvider under its renamed name (h0.c_2), the manifest's harbor.files provider.
package h0

import android.content.Context
import android.net.Uri
import provider.SharedFileProvider
import java.io.File

class c_2 : SharedFileProvider() {
    companion object {
        fun getUriForFile(context: Context, authority: String, file: File): Uri = SharedFileProvider.getUriForFile(context, authority, file)
    }
}
