// Stand-in for androidx ViewModelProvider.Factory (renamed lifecycle.z0_2): the three create overloads.
package androidx.lifecycle

import b2.b_2
import kotlin.jvm.internal.e_2

interface z0_2 {
    fun c(modelClass: e_2, extras: b_2): x0_2 = b(modelClass.jClass, extras)

    fun b(modelClass: Class<*>, extras: b_2): x0_2 = a(modelClass)

    fun a(modelClass: Class<*>): x0_2 =
        throw UnsupportedOperationException("This factory needs creation extras.")
}
