// Stand-in for FirebaseAnalytics.ConsentType (renamed rd.b_2).
package rd

enum class b_2 { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
