package app.profitloss.di

import app.widget.profitloss.ProfitLossRepository
import app.widget.profitloss.ProfitLossWidgetUpdater
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot

/** The entry point through which the profit/loss widget and its period action reach its data. */
interface ProfitLossBinding {
    fun profitLossSnapshots(): WidgetSnapshotStore<ProfitLossSnapshot>

    /** The widget's repository, whose config store keeps the period each widget shows, by its app widget id. */
    fun profitLossRepository(): ProfitLossRepository

    /** The widget's runtime, which clears the stored snapshot when no widget is placed. */
    fun profitLossRuntime(): ProfitLossWidgetUpdater
}
