// Stand-in for Play services' BeginSignInResult (renamed pb.l): the sign-in UI's pending intent.
package pb

import android.app.PendingIntent

class l(@JvmField val a: PendingIntent)
