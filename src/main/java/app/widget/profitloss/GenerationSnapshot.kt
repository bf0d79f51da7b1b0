/*
 * Pairs a profit/loss snapshot with a generation counter, defaulting to generation 0 and an empty
 * snapshot; toString labels it Cache.
 */
package app.widget.profitloss

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot

data class GenerationSnapshot(
    val generation: Long = 0L,
    val snapshot: ProfitLossSnapshot = ProfitLossSnapshot()
) {
    override fun toString(): String = "Cache(generation=$generation, snapshot=$snapshot)"
}
