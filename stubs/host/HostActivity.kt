// Stand-in for Flutter's FlutterActivity: makes the engine and hands it to configureFlutterEngine.
package host

import android.app.Activity
import android.os.Bundle
import app.bridge.EngineBinding

open class HostActivity : Activity() {
    var flutterEngine: EngineBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val created = EngineBinding(this)
        flutterEngine = created
        configureFlutterEngine(created)
    }

    open fun configureFlutterEngine(flutterEngine: EngineBinding) {}
}
