// Stand-in for a request to place a target at an index of the session.
package session

class SessionRequest(private val targetValue: Any?, private val indexValue: Int) {
    fun target(): Any? = targetValue

    fun index(): Int = indexValue
}
