// Stand-in for kotlin's MathKt and JvmClassMappingKt functions that R8 merged into play_billing.l1_2.
package com.google.android.gms.internal.play_billing

object l1_2 {
    /** Double.roundToInt. */
    @JvmStatic
    fun t(value: Double): Int {
        if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        return when {
            value > Int.MAX_VALUE -> Int.MAX_VALUE
            value < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> Math.round(value).toInt()
        }
    }

    /** KClass.java. */
    @JvmStatic
    fun i(kClass: kotlin.jvm.internal.e_2): Class<*> = kClass.jClass
}
