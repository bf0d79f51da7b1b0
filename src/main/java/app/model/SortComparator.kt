/*
 * Packs fourteen orderings into one Comparator class: type picks the ordering, and target carries
 * the comparator, extractor, view group, day or set that ordering uses. Most orderings first ask
 * the target and break ties with a field of the items. Others compare derived keys directly, some
 * with the arguments swapped to get descending order. Both arguments and target are cast inside
 * each branch, so using a type with the wrong item or target class throws ClassCastException.
 */
package app.model

import android.view.ViewGroup
import app.animated.AnimatedValueNode
import app.animation.ContextProvider
import app.auth.AuthRepository
import app.components.ComponentHolder
import app.steps.OrderingComparator
import app.ui.list.ItemComparator
import app.util3.RankingUtils
import app.sync.r_2
import com.google.android.gms.internal.measurement.z_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.jaldalia.feature.more.data.entity.NewYearContestResponse
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem
import f80.a0_2
import java.time.DayOfWeek
import n3.g0_2
import v3.p_2

// type selects which ordering is applied; target holds what that ordering needs
class SortComparator(val type: Int, val target: Any?) : Comparator<Any?> {

    /**
     * Wraps a plain comparator as ordering 3, which adds a tie-break on the items' c fields.
     */
    constructor(comparator: Comparator<*>) : this(3, comparator)

    override fun compare(p1: Any?, p2: Any?): Int {
        return when (type) {
            0 -> {
                // When the target calls a tie, an instrument whose symbol still equals
                // symbolOriginal sorts first, because compareValues places false before true.
                var result = (target as OrderingComparator).compare(p1, p2)
                if (result == 0) {
                    val model = p1 as InstrumentNetworkModel
                    val changed = model.symbol != model.symbolOriginal
                    val otherModel = p2 as InstrumentNetworkModel
                    result = compareValues(changed, otherModel.symbol != otherModel.symbolOriginal)
                }
                result
            }

            1 -> {
                val provider = target as ContextProvider
                // Sorts by the key the provider extracts from each item; compareValues places a
                // null key before any non-null one.
                compareValues(provider.invoke(p1) as Comparable<*>?, provider.invoke(p2) as Comparable<*>?)
            }

            2 -> {
                // descending by the referenced property
                val property = target as a0_2
                // The swapped arguments also move items whose property is null to the end. If only
                // p2's value is null, the result is -1, so p1 comes first.
                compareValues(property.get(p2) as Comparable<*>?, property.get(p1) as Comparable<*>?)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                var result = (target as Comparator<Any?>).compare(p1, p2)
                if (result == 0) {
                    val node = (p1 as p_2).c
                    val otherNode = (p2 as p_2).c
                    // The tie-break applies g0_2.S to the c fields of both items, so both items
                    // must be p_2 instances even when the target decides.
                    result = g0_2.S.compare(node, otherNode)
                }
                result
            }

            4 -> {
                val result = (target as SortComparator).compare(p1, p2)
                // Ties left by the nested comparator are broken by the g fields in ascending
                // order.
                if (result == 0) compareValues((p1 as p_2).g, (p2 as p_2).g) else result
            }

            5 -> {
                val holder = p1 as ComponentHolder
                @Suppress("UNCHECKED_CAST")
                val selector = target as (ComponentHolder) -> Any
                // Compares the string forms of the selected values, so the order is lexicographic;
                // for example "10" sorts before "9".
                compareValues(selector.invoke(holder).toString(), selector.invoke(p2 as ComponentHolder).toString())
            }

            6 -> {
                val button = p1 as MaterialButton
                val otherButton = p2 as MaterialButton
                val group: ViewGroup = target as MaterialButtonToggleGroup
                // Unchecked buttons come before checked ones, then unpressed before pressed, and
                // finally the buttons' positions in the group decide.
                var result = button.isChecked.compareTo(otherButton.isChecked)
                if (result == 0) {
                    result = button.isPressed.compareTo(otherButton.isPressed)
                    if (result == 0) {
                        result = group.indexOfChild(button).compareTo(group.indexOfChild(otherButton))
                    }
                }
                result
            }

            7 -> {
                // Both numbers are truncated to Long before the node maps them to sort keys; for
                // example, 2.9 is looked up as 2.
                val value = (p1 as Number).toLong()
                val node = target as AnimatedValueNode
                compareValues(node.sortKey(value), node.sortKey((p2 as Number).toLong()))
            }

            8 -> {
                val result = (target as ItemComparator).compare(p1, p2)
                // Ties are broken by ascending position id, which keeps the order stable when the
                // target finds two positions equal.
                if (result == 0) compareValues((p1 as OpenPositionItem).id, (p2 as OpenPositionItem).id) else result
            }

            9 -> {
                // entries for the given day come first
                val key = (p2 as Map.Entry<*, *>).key
                val day = target as DayOfWeek
                // The comparison is by identity, which is exact for enum constants. Entries that
                // do not match the day tie with each other, so a stable sort keeps their order.
                compareValues(key === day, (p1 as Map.Entry<*, *>).key === day)
            }

            10 -> {
                val result = (target as z_2).compare(p1, p2)
                if (result == 0) {
                    // Ties fall back to weekday order, from MONDAY (ordinal 0) to SUNDAY (ordinal
                    // 6).
                    compareValues(
                        ((p1 as Map.Entry<*, *>).key as DayOfWeek).ordinal,
                        ((p2 as Map.Entry<*, *>).key as DayOfWeek).ordinal
                    )
                } else {
                    result
                }
            }

            11 -> {
                val result = (target as ItemComparator).compare(p1, p2)
                // Ties are broken by ascending pending-order id.
                if (result == 0) compareValues((p1 as PendingOrderItem).id, (p2 as PendingOrderItem).id) else result
            }

            12 -> {
                val entry = (p2 as AuthRepository).entry
                val transformation = target as r_2
                // The arguments are swapped, so the entry with the higher rank comes first.
                compareValues(
                    RankingUtils.rank(entry, transformation.e),
                    RankingUtils.rank((p1 as AuthRepository).entry, transformation.e)
                )
            }

            else -> {
                // numbers contained in the set come first
                val number = p2 as NewYearContestResponse.Number
                val selected = target as Set<*>
                // Every type above 12, and any negative type, ends up in this branch.
                compareValues(selected.contains(number.value), selected.contains((p1 as NewYearContestResponse.Number).value))
            }
        }
    }
}
