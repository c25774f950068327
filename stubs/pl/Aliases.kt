// Stand-in for renamed kotlinx.coroutines types: CoroutineScope, Job, Deferred.
package pl

typealias b0_2 = kotlinx.coroutines.CoroutineScope
typealias q1 = kotlinx.coroutines.Job
typealias h0_2 = kotlinx.coroutines.Deferred<*>
