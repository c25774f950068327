// Stand-in for androidx FragmentManagerViewModel (renamed fragment.app.c1_2): the retained fragments by who.
package androidx.fragment.app

class c1_2 {
    private val retained = HashMap<String?, b0_2>()

    /** addRetainedFragment; false when already there. */
    fun a(fragment: b0_2): Boolean = retained.putIfAbsent(fragment.e, fragment) == null

    /** removeRetainedFragment; false when not there. */
    fun e(fragment: b0_2): Boolean = retained.remove(fragment.e) != null
}
