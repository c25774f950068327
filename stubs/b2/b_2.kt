// Stand-in for androidx CreationExtras (renamed b2.b_2): a holds the extras by key.
package b2

open class b_2 {
    @JvmField
    val a = LinkedHashMap<Any?, Any?>()
}
