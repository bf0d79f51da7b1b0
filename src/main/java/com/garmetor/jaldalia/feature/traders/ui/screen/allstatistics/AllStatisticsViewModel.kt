/*
 * A view model that drives a statistics screen through a state machine whose initial state carries
 * the assisted tab. The statistics source is chosen from where navigation came from: the user's
 * own profile (tradersModel.about) or one trader's details by userId. Each distinct statistics
 * list is split into entries with risk and entries with investors, and the largest profit and
 * investor counts are computed for the state. Intents switch the visible tab or navigate back.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom
import kotlin.math.abs
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = TradersScope::class)
class AllStatisticsViewModel @Inject constructor(
    private val tradersModel: TradersModel,
    @Assisted private val tab: StatisticTab,
    @Assisted private val navigateFrom: ToAllStatisticsNavigateFrom,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine() = machine<ViewState> {
        initial = ViewState(
            currentTab = tab
        ) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // flowOf emits the navigation origin once, and emitAll keeps collecting the chosen source,
        // so every later distinct statistics list still reaches transitionTo.
        onEach(
            flowOf(navigateFrom).transformLatest { navigateFrom ->
                val statisticsFlow = when (navigateFrom) {
                    is ToAllStatisticsNavigateFrom.MyProfile -> tradersModel.about
                        .mapDistinctChanges { it.statistics }

                    is ToAllStatisticsNavigateFrom.QuateVel -> tradersModel.traderDetails(navigateFrom.userId)
                        .mapDistinctChanges { it.statistics }
                }

                emitAll(statisticsFlow)
            }
        ) {
            transitionTo { state, statistics ->
                val riskStatistics = statistics.filter { it.risk != null }
                val investorsStatistics = statistics.filter { it.investors != null }
                // Signed profit of the entry with the largest absolute profit
                val maxProfit = statistics.maxByOrNull { abs(it.profit) }?.profit ?: 0f
                // The !! cannot fail because the list holds only entries with investors.
                // maxCopying becomes null when no entry has investors.
                val maxInvestors = investorsStatistics.maxByOrNull { it.investors!! }?.investors

                state.copy(
                    profitStatistics = statistics,
                    riskStatistics = riskStatistics,
                    investorsStatistics = investorsStatistics,
                    maxProfit = maxProfit,
                    maxCopying = maxInvestors,
                )
            }
        }

        // Changing the tab only swaps currentTab. The computed lists and maxima stay as they are.
        onEach(intent1(ViewIntents::changeTab)) {
            transitionTo { state, tab ->
                state.copy(
                    currentTab = tab
                )
            }
        }
    }
}
