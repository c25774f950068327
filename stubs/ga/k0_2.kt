// Stand-in for the owner type MultiTaskHelper kind 26 is made with (renamed ga.k0_2).
package ga

class k0_2
