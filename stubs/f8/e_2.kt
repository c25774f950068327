// Stand-in for Firebase Auth's error-message mapper (renamed f8.e_2).
package f8

import com.google.android.gms.common.api.Status

object e_2 {
    /**
     * The server message "CODE" or "CODE : detail" as a Status; the FirebaseAuth code table is not kept, so every
     * code is the internal error 17499 with the message.
     */
    @JvmStatic
    fun u(message: String?): Status = Status(17499, message)
}
