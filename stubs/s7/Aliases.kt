// Stand-in for the Facebook SDK's FacebookSdk under its renamed name (s7.t_2).
package s7

typealias t_2 = sdk.SdkContext
