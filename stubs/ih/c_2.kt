// Stand-in for firebase_core's app-to-response runnable (renamed ih.c_2).
package ih

import com.google.android.gms.tasks.TaskCompletionSource

class c_2(
    @JvmField val plugin: jh.c_2,
    @JvmField val app: core.CoreApp,
    @JvmField val source: TaskCompletionSource<Any?>
) : Runnable {
    override fun run() = source.setResult(jh.e_2(app.name, app.options))
}
