/*
 * Pairs a profit-loss snapshot with a boolean refreshing flag, as a data class.
 */
package app.widget.state2

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot

internal data class ProfitLossConfigureState(
    val snapshot: ProfitLossSnapshot,
    val refreshing: Boolean,
)
