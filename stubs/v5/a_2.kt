// Stand-in for an unknown library value type (renamed v5.a_2).
package v5

class a_2
