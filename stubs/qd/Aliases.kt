// Stand-in for Firebase's FirebaseApp under its renamed name (qd.g_2).
package qd

typealias g_2 = core.CoreApp
