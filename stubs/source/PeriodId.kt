// Stand-in for Media3's MediaPeriodId: the period of the timeline a media period plays.
package source

class PeriodId(@JvmField val periodUid: Any)
