/*
 * Iterates a persistent hash map's trie through an inherited path of per-level buffers, recording
 * each returned key so remove() can delete it. Removal goes through a mutable view of the map,
 * seekTo then rebuilds the path from the root to the next key, and the modification count is
 * refreshed.
 */
package app.persistent

import app.util3.BitUtils
import app.iterator.CentOption
import app.iterator.PersistentNodeIterator
import app.collections.MutableMaps
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

@Suppress("KotlinConstantConditions", "KotlinDoubleNegation")
internal open class PersistentHashMapIterator(
    private val map: PersistentHashMap,
    path: Array<CentOption>
) : PersistentNodeIterator(map.root, path) {

    /**
     * hasLastKey separates a returned null key from having no key at all.
     */
    private var lastKey: Any? = null
    private var hasLastKey = false
    private var modCount = map.modCount

    fun seekTo(hash: Int, node: ErrorLambda, key: Any?, level: Int) {
        val path = path
        val shift = level * 5
        // At 5 bits per level, level 6 (shift 30) still branches; level 7 (shift 35) holds only
        // colliding entries.
        if (shift > 30) {
            // deepest level: scan the flat entry array for the key
            path[level].reset(node.content.size, 0, node.content)
            while (path[level].buffer[path[level].index] != key)
                path[level].index += 2
            index = level
            return
        }
        val bit = 1 shl BitUtils.indexFragment(hash, shift)
        if (node.hasBit(bit)) {
            val dataIndex = node.dataIndex(bit)
            path[level].reset(Integer.bitCount(node.bitmap) * 2, dataIndex, node.content)
            index = level
        } else {
            val nodeIndex = node.nodeIndex(bit)
            val child = node.child(nodeIndex)
            path[level].reset(Integer.bitCount(node.bitmap) * 2, nodeIndex, node.content)
            seekTo(hash, child, key, level + 1)
        }
    }

    override fun next(): Any? {
        if (map.modCount != modCount)
            throw ConcurrentModificationException()

        if (!hasNext())
            throw NoSuchElementException()

        lastKey = path[index].buffer[path[index].index]
        hasLastKey = true
        return super.next()
    }

    override fun remove() {
        if (!hasLastKey)
            throw IllegalStateException()

        if (hasNext()) {
            if (!hasNext())
                throw NoSuchElementException()

            // The next key is read before removing, because removal can reshape the trie and
            // invalidate the path.
            val key = path[index].buffer[path[index].index]
            MutableMaps.mutable(map).remove(lastKey)
            seekTo(key?.hashCode() ?: 0, map.root, key, 0)
        } else
            MutableMaps.mutable(map).remove(lastKey)

        lastKey = null
        hasLastKey = false
        // Takes the map's new count so this iterator's own removal won't trip next().
        modCount = map.modCount
    }
}
