// Stand-in for the handler type MultiTaskHelper kind 6 holds (renamed bh.p_2).
package bh

interface p_2
