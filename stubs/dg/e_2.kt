// Stand-in for flutter_secure_storage's StorageCipher (renamed dg.e_2): a encrypts, d decrypts, e deletes the key.
package dg

import android.content.Context

interface e_2 {
    fun a(bs: ByteArray): ByteArray

    fun d(bs: ByteArray): ByteArray

    fun e(context: Context)
}
