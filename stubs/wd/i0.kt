// Stand-in for a Firebase Auth value MultiTaskHelper kind 15 holds (renamed wd.i0).
package wd

class i0
