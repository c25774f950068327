// Stand-in for the Firebase Auth plugin's Pigeon VoidResult (renamed ih.s_2); R8 merged it with Result<T> (ih.r_2).
package ih

interface s_2 : r_2 {
    /** Success without a value. */
    fun b()
}
