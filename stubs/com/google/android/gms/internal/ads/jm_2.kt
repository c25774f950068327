// Stand-in for an AdMob ad object MultiTaskHelper kind 26 holds (renamed ads.jm_2).
package com.google.android.gms.internal.ads

class jm_2
