// Stand-in for Flutter's AccessibilityBridge LocaleStringAttribute (renamed io.flutter.view.j_2): d is the locale tag.
package io.flutter.view

class j_2(start: Int, end: Int, type: Any?, @JvmField val d: String?) : l(start, end, type)
