// Stand-in for androidx MutableCreationExtras (renamed b2.c_2): starts with a copy of the given extras.
package b2

class c_2(initialExtras: b_2) : b_2() {
    init {
        a.putAll(initialExtras.a)
    }
}
