/*
 * Holds a map from anchor keys to float positions and finds either a key's position or the key
 * nearest a given position, by plain distance or only on one side. Both searches walk the entries
 * once, keep the earlier entry on ties and return null for an empty map. Equality and hashing
 * depend only on the map.
 */
package app.compose

class HomeState(
    val anchors: Map<Any?, Float>
) {

    fun positionOf(anchor: Any?): Float =
        anchors[anchor] ?: Float.NaN

    fun closestAnchor(position: Float): Any? {
        val entries = anchors.entries.iterator()
        var closestEntry: Map.Entry<Any?, Float>? = null
        if (entries.hasNext()) {
            // Example: position 5 with A at 0 and B at 10 gives both a distance of 5, and A stays
            // because only a strictly smaller distance replaces the current best.
            var minDist = Math.abs(position - entries.next().also { closestEntry = it }.value)
            while (entries.hasNext()) {
                val entry = entries.next()
                val dist = Math.abs(position - entry.value)
                if (minDist.compareTo(dist) > 0) {
                    closestEntry = entry
                    minDist = dist
                }
            }
        }
        return closestEntry?.key
    }

    fun closestAnchor(position: Float, searchUpwards: Boolean): Any? {
        val entries = anchors.entries.iterator()
        var closestEntry: Map.Entry<Any?, Float>? = null
        if (entries.hasNext()) {
            var firstEntry = entries.next().also { closestEntry = it }
            var minDist = if (searchUpwards) firstEntry.value - position else position - firstEntry.value
            // Anchors on the wrong side count as infinitely far, so if every anchor is on the
            // wrong side, the first entry is still returned.
            if (minDist < 0.0f) minDist = Float.POSITIVE_INFINITY

            while (entries.hasNext()) {
                val entry = entries.next()
                var dist = if (searchUpwards) entry.value - position else position - entry.value
                if (dist < 0.0f) dist = Float.POSITIVE_INFINITY

                if (minDist.compareTo(dist) > 0) {
                    closestEntry = entry
                    minDist = dist
                }
            }
        }
        return closestEntry?.key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeState) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
