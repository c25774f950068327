// Stand-in for an unknown library owner that keeps a delivered value (renamed ga.l).
package ga

class l {
    @JvmField
    var g: v5.a_2? = null
}
