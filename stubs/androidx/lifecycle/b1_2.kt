// Stand-in for androidx ViewModelStore (renamed lifecycle.b1_2): a holds the view models by key.
package androidx.lifecycle

class b1_2 {
    @JvmField
    val a = LinkedHashMap<String, x0_2?>()
}
