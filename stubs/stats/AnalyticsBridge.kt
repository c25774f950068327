// Stand-in for FlutterFirebaseAnalyticsPlugin: holds the FirebaseAnalytics it calls.
package stats

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsBridge(@JvmField val analytics: FirebaseAnalytics) {
    val a: FirebaseAnalytics get() = analytics
}
