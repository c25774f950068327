// Stand-in for Google Mobile Ads' internal Futures helper (renamed kt1).
package com.google.android.gms.internal.ads

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

object kt1 {
    /** immediateFailedFuture. */
    @JvmStatic
    fun l(t: Throwable): ListenableFuture<Any?> = Done(null, t)

    /** A future already finished with [value], or failed with [cause]. */
    class Done<V>(private val value: V, private val cause: Throwable?) : ListenableFuture<V> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): V = if (cause != null) throw ExecutionException(cause) else value
        override fun get(timeout: Long, unit: TimeUnit): V = get()
    }
}
