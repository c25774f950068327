// Stand-in for Wire's growable list used by generated decoders (renamed lists.GrowingList).
package lists

class GrowingList<E> : ArrayList<E>()
