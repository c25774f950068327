// Stand-in for kotlinx.coroutines' MutexImpl under its renamed name (yl.c_2).
package yl

import kotlinx.coroutines.sync.Mutex

class c_2(val mutex: Mutex) {
    /** unlock. */
    fun g(owner: Any?) = mutex.unlock(owner)
}
