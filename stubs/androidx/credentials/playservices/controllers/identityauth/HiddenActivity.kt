// Stand-in for androidx.credentials' hidden activity that runs the Play-services sign-in UI.
package androidx.credentials.playservices.controllers.identityauth

import android.app.Activity

/**
 * Has an empty body; the library's activity launches the sign-in UI in onCreate.
 */
open class HiddenActivity : Activity()
