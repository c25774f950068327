// Stand-in for Google Mobile Ads' NativeAd.Image (renamed ma0): the image's drawable (c).
package com.google.android.gms.internal.ads

import android.graphics.drawable.Drawable

class ma0(@JvmField val c: Drawable?)
