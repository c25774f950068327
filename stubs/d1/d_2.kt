// Stand-in for androidx.credentials' hidden-activity intent helper (renamed d1.d_2).
package d1

import android.content.Intent
import android.os.ResultReceiver

object d_2 {
    /** Adds the result receiver, the request type and the request code the hidden activity reads. */
    @JvmStatic
    fun a(receiver: ResultReceiver, intent: Intent, typeTag: String) {
        intent.putExtra("TYPE", typeTag)
        intent.putExtra("ACTIVITY_REQUEST_CODE", 1)
        intent.putExtra("RESULT_RECEIVER", receiver)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }
}
