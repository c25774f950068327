// Stand-in for WorkManager's Configuration (renamed p6.b_2).
package p6

class b_2
