// Stand-in for Flutter's FlutterEngine: the binary messenger between this side and the Dart side.
package app.bridge

import android.content.Context
import ch.MessengerEnd

/**
 * Unlike FlutterEngine, runs no Dart code.
 */
class EngineBinding(val context: Context) {
    /** The platform end: channels registered here receive what the Dart side sends. */
    val messenger = MessengerEnd()

    /** The Dart end: what the Flutter side (a test or the start's example) sends and listens on. */
    val dartMessenger = MessengerEnd()

    init {
        messenger.peer = dartMessenger
        dartMessenger.peer = messenger
    }
}
