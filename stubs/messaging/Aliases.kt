// Stand-in for Flutter's BinaryMessenger and MethodChannel.Result under their renamed names.
package messaging

typealias Messenger = ch.f_2
typealias MessageResult = reply.MethodResult
