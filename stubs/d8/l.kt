// Stand-in for the Facebook SDK's billing listener proxy handler under its renamed name (d8.l).
package d8

typealias l = billing.ListenerHandler
