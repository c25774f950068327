// Stand-in for the Facebook SDK's on-device Model (renamed g8.b_2): its weight tensors by name.
package g8

class b_2(val weights: Map<String, a_2>) {
    companion object {
        /** Tensor names of older weight files mapped to the names the model reads. */
        @JvmField
        val m: Map<String, String> = mapOf(
            "embedding.weight" to "embed.weight",
            "dense1.weight" to "fc1.weight",
            "dense2.weight" to "fc2.weight",
            "dense3.weight" to "fc3.weight",
            "dense1.bias" to "fc1.bias",
            "dense2.bias" to "fc2.bias",
            "dense3.bias" to "fc3.bias",
        )
    }
}
