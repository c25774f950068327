// Stand-in for Flutter's MethodChannel.Result under its renamed name.
package methods

typealias MethodReply = reply.MethodResult
