package app.profitloss.di

import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import kotlinx.coroutines.flow.MutableStateFlow

/** The entry point through which the profit/loss widget and its period action reach its data. */
interface ProfitLossBinding {
    fun profitLossSnapshots(): WidgetSnapshotStore<ProfitLossSnapshot>

    /** The period each profit/loss widget shows, by its app widget id. */
    fun profitLossConfig(): MutableStateFlow<ProfitLossConfig>
}
