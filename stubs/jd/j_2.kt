// Stand-in for Tink's HmacParameters.Variant (renamed jd.j_2).
package jd

class j_2
