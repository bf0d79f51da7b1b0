/*
 * compare builds each node's path from the root and walks both paths in step until they first
 * differ.
 */
package app.focus

import app.layout.LayoutNode
import app.layout.node

// Focus modifiers sort before everything else. Two focus modifiers on different layout nodes
// are ordered by the z-index of the first nodes where their root paths diverge.
object FocusOrderComparator : Comparator<FocusModifier> {
    override fun compare(
        o1: FocusModifier,
        o2: FocusModifier
    ): Int {
        // If only one of the two is a focus modifier, it sorts first with -1 or 1. If neither is,
        // they are treated as equal.
        if (!o1.isFocusModifier || !o2.isFocusModifier) {
            if (o1.isFocusModifier) {
                return -1
            } else if (o2.isFocusModifier) {
                return 1
            }
            return 0
        }

        val node1 = o1.node()
        val node2 = o2.node()

        if (node1 == node2) return 0
        // Inserting at index 0 while climbing parents yields a root-first path, for example [root,
        // a, node1].
        val node1Path = mutableListOf<LayoutNode>()
        var n1: LayoutNode? = node1
        while (n1 != null) {
            node1Path.add(0, n1)
            n1 = n1.parent()
        }

        val node2Path = mutableListOf<LayoutNode>()
        var n2: LayoutNode? = node2
        while (n2 != null) {
            node2Path.add(0, n2)
            n2 = n2.parent()
        }

        // The walk stops at the end of the shorter path, and the first mismatch is decided by
        // zIndex.
        var index = 0
        val lastCommonIndex = minOf(node1Path.size - 1, node2Path.size - 1)
        for (i in 0..lastCommonIndex) {
            if (node1Path[index] == node2Path[index]) {
                index++
            } else {
                return node1Path[index].zIndex().compareTo(node2Path[index].zIndex())
            }
        }
        // Reached only when one path is a prefix of the other, meaning one node is an ancestor of
        // the other.
        error("Could not find a common ancestor between the two FocusModifiers.")
    }
}
