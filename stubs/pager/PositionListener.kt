// Stand-in for a pager's page-change listener.
package pager

interface PositionListener {
    fun onStateChanged(state: Int)

    fun onPositionSelected(position: Int)

    fun onPositionScrolled(position: Int, offset: Float)
}
