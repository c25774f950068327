/*
 * Routes one callback value to a target fixed at construction; kind picks both the casts applied
 * to target and value and what is done with them. Most branches return Unit, but kinds 6, 7 and 10
 * return their call's result or a string, so any caller using the return value depends on kind. A
 * target or value of the wrong type throws ClassCastException.
 */
package app.bridge

import android.util.Log

import com.google.android.gms.internal.measurement.mg_2
import com.google.android.play.core.integrity.StandardIntegrityManager

import java.util.concurrent.CountDownLatch

import lh.h2_2
import lh.s2_2

/** Single-argument callback that hands its value to [target] in the way chosen by [kind]. */
class ResultDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Always uses kind 11, which falls to the else branch; continuation is not stored.
     */
    constructor(mutex: yl.c_2, continuation: yl.b_2) : this(mutex, 11)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Sends the token string taken from the integrity token as the success value.
            0 -> {
                (target as reply.MethodResult).success((value as StandardIntegrityManager.StandardIntegrityToken).token())
                return Unit
            }

            // Kinds 1 and 3 do not handle the error on the calling thread. They post a runnable
            // built from owner and error onto the owner's executor, with 1 and 0 as its last
            // argument respectively.
            1 -> {
                val owner = target as e1.c_2
                val error = value as y0.e_2
                owner.e().execute(e1.a_2(owner, error, 1))
                return Unit
            }

            // Ignores value and calls h, then i, on the owner.
            2 -> {
                val owner = target as fg.e_2
                owner.h()
                owner.i()
                return Unit
            }

            3 -> {
                val owner = target as g1.b_2
                val error = value as y0.e_2
                owner.f().execute(g1.a_2(owner, error, 0))
                return Unit
            }

            // Only stores the value in the owner's field g.
            4 -> {
                val owner = target as ga.l
                val db = value as v5.a_2
                owner.g = db
                return Unit
            }

            // Stores the tile, which is null on failure, and logs why it is missing, with a
            // detailed message when the failure is an lh.h_2. The latch is counted down on success
            // and failure alike, so a thread waiting on it is released either way.
            5 -> {
                val controller = target as mg_2
                val tileResult = value as s2_2
                controller.f = tileResult.b as h2_2?
                if (controller.f == null) {
                    val failure = tileResult.c
                    if (failure is lh.h_2) {
                        Log.e(
                            "TileProviderController",
                            "Can't get tile: errorCode = " + failure.a + ", errorMessage = " + failure.b +
                                ", date = " + failure.c,
                        )
                    } else {
                        Log.e("TileProviderController", "Can't get tile: " + failure)
                    }
                }
                (controller.e as CountDownLatch).countDown()
                return Unit
            }

            // Kinds 6 and 7 return whatever the target's call returns; kind 7 passes value as a
            // nullable Int.
            6 -> return (target as unnamed.c_2).invoke()

            7 -> return (target as ml.h_2).c(value as Int?)

            // Kinds 8 and 9 behave the same: they ignore value and complete the target with a
            // successful Unit result.
            8 -> {
                (target as hh.c_2).invoke(Result.success(Unit))
                return Unit
            }

            9 -> {
                (target as hh.c_2).invoke(Result.success(Unit))
                return Unit
            }

            // An element that is the collection itself prints as (this Collection), so the string
            // form does not recurse without end.
            10 -> return if (value === target) "(this Collection)" else value.toString()

            else -> {
                (target as yl.c_2).g(null)
                return Unit
            }
        }
    }
}
