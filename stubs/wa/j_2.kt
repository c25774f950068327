// Stand-in for the Firebase Auth plugin's PigeonParser (renamed wa.j_2).
package wa

object j_2 {
    /** parseAuthResult: the PigeonUserCredential message as its list of user, additional info and credential. */
    @JvmStatic
    fun x(result: xd.h0_2): Any? = listOf(result.user, result.additionalUserInfo, result.credential)
}
