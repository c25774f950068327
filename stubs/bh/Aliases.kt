// Stand-in for Flutter's MethodChannel.Result under its renamed name.
package bh

typealias j_2 = reply.MethodResult
