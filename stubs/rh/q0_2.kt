// Stand-in for the R8 lambda class used as a Pigeon result callback (renamed rh.q0_2).
package rh

typealias q0_2 = callbacks.LambdaCallback
