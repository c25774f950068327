// Stand-in for kotlinx.coroutines' mutex CancellableContinuationWithOwner (renamed yl.b_2).
package yl

class b_2(val owner: Any?)
