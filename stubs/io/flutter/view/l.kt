// Stand-in for Flutter's AccessibilityBridge StringAttribute (renamed io.flutter.view.l): start (a), end (b), type (c).
package io.flutter.view

open class l(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?)
