// Stand-in for kotlin.collections' CollectionsKt (renamed rk.k_2).
package rk

typealias k_2 = lists.ListUtils
