// Stand-in for Media3's ProgressHolder (renamed ha_2): b is the progress percentage a query fills in.
package com.google.android.gms.internal.ads

class ha_2(marker: Char, @JvmField val kind: Int) {
    @JvmField
    var b = 0
}
