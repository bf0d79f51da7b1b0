package diff

import e2.ItemList
import o2.ListItem

class DiffCallback {

    @JvmField
    var checkMoves = false

    @JvmField
    var offset = 0

    @JvmField
    var source: Any? = null

    @JvmField
    var oldList: Any? = null

    @JvmField
    var newList: Any? = null

    @JvmField
    var extra: Any? = null

    // Two items count as the same when they are equal or are of the same class.
    fun areItemsSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both lists are read at position plus the same offset; with offset 2, position 0 reads
        // items[2] in each. A null item on only one side throws here.
        val oldItems = oldList as ItemList
        val oldItem = oldItems.items[oldItemPosition + offset] as ListItem?
        val newItem = (newList as ItemList).items[offset + newItemPosition] as ListItem?
        return oldItem == newItem || oldItem!!.javaClass == newItem!!.javaClass
    }

}
