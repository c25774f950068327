// Stand-in for FirebaseAnalytics.ConsentStatus (renamed rd.a_2).
package rd

enum class a_2 { GRANTED, DENIED }
