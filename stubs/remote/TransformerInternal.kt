// Stand-in for Media3's TransformerInternal as its error report sees it: the Transformer's listener and the encoder names.
package remote

class TransformerInternal(@JvmField val componentListener: ComponentListener, @JvmField val encoderFactory: EncoderFactory) {
    /** The Transformer's component listener; [transformer] is its Transformer. */
    class ComponentListener(@JvmField val transformer: Any?)

    /** The encoder factory: the audio and video encoder names, null until chosen. */
    class EncoderFactory(@JvmField var audioEncoderName: Any?, @JvmField var videoEncoderName: Any?)
}
