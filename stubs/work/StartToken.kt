// Stand-in for WorkManager's StartStopToken: one request to start a generation of a work spec.
package work

import x6.j_2

class StartToken(@JvmField val id: j_2)
