// Stand-in for FlutterFirebaseAnalyticsPlugin under its renamed name (hh.k_2).
package hh

typealias k_2 = stats.AnalyticsBridge
