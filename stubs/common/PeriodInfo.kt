// Stand-in for Media3's Timeline.Period (the scratch period the tracker passes on).
package common

class PeriodInfo
