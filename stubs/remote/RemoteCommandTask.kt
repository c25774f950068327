// Stand-in for Media3's TransformerInternal as its error report sees it: the Transformer's listener and the encoder names.
package remote

class RemoteCommandTask(@JvmField val controllerRef: Ref, @JvmField val texts: Texts) {
    /** The Transformer's component listener; [controller] is its Transformer. */
    class Ref(@JvmField val controller: Any?)

    /** The encoder factory: the audio ([primaryText]) and video ([secondaryText]) encoder names, null until chosen. */
    class Texts(@JvmField var primaryText: Any?, @JvmField var secondaryText: Any?)
}
