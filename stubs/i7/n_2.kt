// Stand-in for the geolocator plugin's ErrorCallback (renamed i7.n_2).
package i7

fun interface n_2 {
    fun onError(code: Int)
}
