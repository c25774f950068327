// Stand-in for flutter_secure_storage's options (renamed cg.j_2): b() the key preferences file, d resetOnError.
package cg

class j_2(private val preferencesName: String, @JvmField val d: Boolean) {
    fun b(): String = preferencesName
}
