// Stand-in for Google Play services' ObjectWrapper: a value handed across the ad-service boundary.
package dynamic

class ObjectHolder(@JvmField val value: Any)
