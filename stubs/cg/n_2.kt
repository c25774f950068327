// Stand-in for flutter_secure_storage's result callback (renamed cg.n_2).
package cg

interface n_2 {
    fun onSuccess(result: Any?)

    fun c(e: Exception)
}
