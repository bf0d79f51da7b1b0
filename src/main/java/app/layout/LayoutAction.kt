/*
 * Single-argument callback whose kind picks one of two jobs. Kind 0 places a child during a
 * placement pass, shifted back by the scroll offset. Any other kind walks a scope table and drops
 * the entries whose id differs from limit. target, limit and source are cast to different types in
 * each branch, so they must match the kind they are built with. Every case returns Unit.
 */
package app.layout

import app.collection.ScopeTable
import app.function.ArityLambda
import app.layout.core.PlacedItem
import app.layout.core.PlacementPass
import app.task.ScopeAction
import app.task.ScopeHolder
import app.task.ScopeUpdate
import app.task.ShaderState
import app.ui2.ShapeFactory

/**
 * One-argument lambda whose behaviour is selected by [kind]: either placing a child at the
 * scroll offset, or dropping stale entries from a scope table.
 */
class LayoutAction(
    val target: Any,
    val limit: Int,
    val source: Any,
    val kind: Int,
) : ArityLambda(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val batch = p1 as PlacementPass
                val state = target as ScrollLayoutHost
                // Example: a maxOffset of 150 with a limit of 100 gives a delta of -100, and a
                // negative maxOffset clamps to 0, so nothing shifts.
                val coerced = state.measure.state.maxOffset().coerceAtLeast(0)
                val lim = limit
                val delta = -(coerced.coerceAtMost(lim))
                // The shift applies only along the scroll axis: a vertical host gets dx 0 and dy
                // equal to delta.
                val dx = if (state.isVertical) 0 else delta
                val dy = if (state.isVertical) delta else 0

                val reaction = PlaceAction(source as PlacedItem, dx, dy, 0)
                // inMeasure is raised only for this one placement and lowered right after it.
                batch.inMeasure = true
                reaction.invoke(batch)
                batch.inMeasure = false
            }

            else -> {
                val set = p1 as ScopeAction
                val table = source as ScopeTable
                val pending = target as ScopeUpdate
                val targetId = limit
                // Work happens only when the pending update carries this id and this table and the
                // action is a ScopeHolder; otherwise nothing changes.
                if (pending.id == targetId && table == pending.table && set is ScopeHolder) {
                    val size = table.metadata.size
                    // last is the index of the final metadata word to scan, and with fewer than
                    // two words the scan is skipped.
                    val last = size - 2
                    if (last >= 0) {
                        var i = 0
                        while (true) {
                            var word = table.metadata[i]
                            // Skip groups of eight slots in which no slot is in use.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // The last group may hold fewer than eight slots.
                                val valid = 8 - ((i - last).inv() ushr 31)
                                // When i is below last, valid is 8; when i equals last, the
                                // expression gives 7, which also triggers the break after this
                                // group.
                                for (j in 0 until valid) {
                                    if ((word and 0xffL) < 128L) {
                                        // The slot index is the group number times eight plus the
                                        // position, so group 2 at position 3 is slot 19.
                                        val n = (i shl 3) + j
                                        val key = table.keys[n]
                                        // Entries whose id differs from targetId are reported to
                                        // the tracker and then removed from the table.
                                        val track = table.ids[n] != targetId
                                        if (track) {
                                            val tracker = set.tracker
                                            ShapeFactory.track(tracker, key, pending)
                                            if (key is ShaderState) {
                                                // A ShaderState that the tracker no longer holds is
                                                // dropped from the registry, and the next pending
                                                // update, if any, registers it.
                                                if (!tracker.contains(key)) {
                                                    ShapeFactory.untrack(set.registry, key)
                                                }
                                                pending.next?.register(key)
                                            }
                                        }
                                        if (track) {
                                            table.removeAt(n)
                                        }
                                    }
                                    // Shifting by eight brings the next slot's byte into the low
                                    // position that the test above reads.
                                    word = word shr 8
                                }
                                if (valid != 8) {
                                    break
                                }
                            }
                            if (i == last) {
                                break
                            }
                            i += 1
                        }
                    }
                }
            }
        }
        return Unit
    }
}
