// Stand-in for Flutter's BinaryMessenger under its renamed name.
package messaging

typealias Messenger = ch.f_2
