// Stand-in for androidx.credentials' BeginSignIn controller (renamed h1.a_2): its context and result receiver.
package h1

import android.content.Context
import android.os.ResultReceiver

class a_2(@JvmField val e: Context, @JvmField val i: ResultReceiver)
