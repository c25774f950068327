// Stand-in for Media3's WatchdogTimer (renamed io.flutter.view.t_2): timeout (a), callback (b), executor (c), future (d).
package io.flutter.view

class t_2 {
    @JvmField
    var a = 0L

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null
}
