// Stand-in for an unknown library owner with two steps run in turn (renamed fg.e_2).
package fg

interface e_2 {
    fun h()

    fun i()
}
