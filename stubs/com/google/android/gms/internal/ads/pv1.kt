// Stand-in for Media3's MediaPeriodQueue (renamed pv1): j is its analytics collector.
package com.google.android.gms.internal.ads

import events.EventCollector

class pv1(@JvmField val j: EventCollector)
