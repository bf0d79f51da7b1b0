/*
 * Drives the market main screen as a state machine built from a DSL. Each transition reacts either
 * to a user intent or to a flow from the market, trade or feature-toggle sources, and either
 * copies a new ViewState, starts a domain operation, or emits a navigation result. Analytics are
 * fetched per category of the current tab, and their load state is managed by the shared
 * content-load transitions. Instruments are filtered by category availability before being mapped
 * into tabs, stock groups and leaders.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.main

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.di.MarketScope
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.SortPeriodUI
import com.garmetor.jaldalia.feature.market.ui.entity.SortTypeUI
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.mappers.configureVisibleTabs
import com.garmetor.jaldalia.feature.market.ui.mappers.instrumentCategoriesAvailability
import com.garmetor.jaldalia.feature.market.ui.mappers.mapToLeaders
import com.garmetor.jaldalia.feature.market.ui.mappers.mapToStockInstruments
import com.garmetor.jaldalia.feature.market.ui.mappers.mapToUiInstruments
import com.garmetor.jaldalia.feature.market.ui.mappers.toCategory
import com.garmetor.jaldalia.feature.market.ui.mappers.toDomainModel
import com.garmetor.jaldalia.feature.market.ui.mappers.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.jaldalia.feature.trade.domain.entity.SortType
import kotlinx.coroutines.flow.combine
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel

/**
 * The hasFavorite flag, supplied at creation, only picks the starting tab: Favorite when true,
 * AllMarket otherwise.
 */
@ViewModel(scope = MarketScope::class)
@Stable
class MarketMainViewModel @Inject constructor(
    private val marketModel: MarketModel,
    private val tradeModel: TradeModel,
    private val featureManager: FeatureManager,
    @Assisted private val hasFavorite: Boolean,
) : BaseViewModel<ViewState, ViewIntents, MarketResult>() {

    override val intents: ViewIntents = ViewIntents()

    /**
     * Every transition is registered under the ViewState class key, so each one applies to
     * whatever state the machine is in. They are then handed to createMachineConfig.
     */
    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)

        // On start, the first analytics page for the initial tab's category is fetched with
        // SkipCache, so the first load always bypasses the cache.
        dsl.initial = ViewState(
            currentTab = if (hasFavorite) MarketTab.Favorite else MarketTab.AllMarket,
        ) to { state ->
            marketModel.fetchFirstAnalyticsPage.start(state.currentTab.toCategory(), CacheStrategy.SkipCache)
        }

        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ ->
            navigateBack()
        }
        // The same getOrPut pattern is repeated for each transition, creating the list for this
        // class key on first use and appending afterwards.
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(navigateBackTransition)

        // The selected sort period in the state is set only from this trade flow, never directly
        // by the changeSortPeriod intent below.
        val sortPeriodTransition = TransitionDsl<ViewState, ViewState, SortPeriod>(tradeModel.selectedSortPeriod)
        sortPeriodTransition.transitionTo { state, sortPeriod ->
            state.copy(selectedSortPeriod = sortPeriod.toUiModel())
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(sortPeriodTransition)

        val sortTypeTransition = TransitionDsl<ViewState, ViewState, SortType>(tradeModel.selectedSortType)
        sortTypeTransition.transitionTo { state, sortType ->
            state.copy(selectedSortType = sortType.toUiModel())
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(sortTypeTransition)

        // Opening a selector stores which selector to show together with the bottom-sheet flag.
        // Hiding it clears only the flag and keeps the last selectorType.
        val showSelectorTransition = TransitionDsl<ViewState, ViewState, SelectorType>(intent1(ViewIntents::showSelector))
        showSelectorTransition.transitionTo { state, selectorType ->
            state.copy(showBottomSheet = true, selectorType = selectorType)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(showSelectorTransition)

        val hideSelectorTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::hideSelector))
        hideSelectorTransition.transitionTo { state, _ ->
            state.copy(showBottomSheet = false)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(hideSelectorTransition)

        // The action asks the domain to change the period, and the transition closes the sheet.
        // The visible selection updates only when tradeModel.selectedSortPeriod emits.
        val changeSortPeriodTransition =
            TransitionDsl<ViewState, ViewState, SortPeriodUI>(intent1(ViewIntents::changeSortPeriod))
        changeSortPeriodTransition.action { _, _, sortPeriod ->
            marketModel.changePeriodSort.start(sortPeriod.toDomainModel())
        }
        changeSortPeriodTransition.transitionTo { state, _ ->
            state.copy(showBottomSheet = false)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(changeSortPeriodTransition)

        // This mirrors the sort-period case: the domain change is started here, and
        // selectedSortType follows the tradeModel.selectedSortType flow.
        val changeSortTypeTransition = TransitionDsl<ViewState, ViewState, SortTypeUI>(intent1(ViewIntents::changeSortType))
        changeSortTypeTransition.action { _, _, sortType ->
            marketModel.changeSortType.start(sortType.toDomainModel())
        }
        changeSortTypeTransition.transitionTo { state, _ ->
            state.copy(showBottomSheet = false)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(changeSortTypeTransition)

        // The state is left unchanged; a navigation result carries the current tab along with the
        // chosen stock type.
        val openAllInstrumentsTransition =
            TransitionDsl<ViewState, ViewState, StockType>(intent1(ViewIntents::openAllInstruments))
        openAllInstrumentsTransition.action { state, _, stockType ->
            emitResult(MarketResult.InstrumentsList(state.currentTab, stockType))
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(openAllInstrumentsTransition)

        // If analytics for the new tab's category are already in the state, the existing load
        // state is kept. Otherwise it switches to Loading. In both cases a fetch runs with
        // TryUseCache, so a cached page can be reused.
        val changeTabTransition = TransitionDsl<ViewState, ViewState, MarketTab>(intent1(ViewIntents::changeTab))
        changeTabTransition.transitionTo { state, tab ->
            state.copy(
                currentTab = tab,
                analyticsLoadState = when (tab.toCategory() in state.analytics) {
                    true -> state.analyticsLoadState
                    false -> ContentLoadState.Loading
                },
            )
        }
        changeTabTransition.action { _, _, tab ->
            marketModel.fetchFirstAnalyticsPage.start(tab.toCategory(), CacheStrategy.TryUseCache)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(changeTabTransition)

        // Domain analytics grouped by category replace the state's analytics map wholesale on
        // every emission.
        val analyticsTransition =
            TransitionDsl<ViewState, ViewState, Map<Analytics.Category, List<Analytics>>>(marketModel.analytics)
        analyticsTransition.transitionTo { state, analytics ->
            state.copy(analytics = analytics.toUiModel())
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(analyticsTransition)

        // combine emits only after both instruments and category availability have produced a
        // value, then again whenever either one changes.
        val instrumentsTransition = TransitionDsl<ViewState, ViewState, Pair<List<Instrument>, Map<Instrument.Category, Boolean>>>(
            combine(
                marketModel.instruments,
                featureManager.instrumentCategoriesAvailability,
                ::Pair,
            ),
        )
        // A category that is missing from the availability map counts as unavailable, because only
        // an exact true passes. Example: instrument A in available category X and instrument B in
        // unavailable category Y give available [A] and grouped {X:[A], Y:[]}. Visible tabs still
        // see both X and Y, and showEmptyListMessage is false.
        instrumentsTransition.transitionTo { state, (instruments, availability) ->
            val availableInstruments = instruments.filter { availability[it.category] == true }
            // Unavailable categories stay in the map, but with no instruments
            val groupedInstruments = instruments.groupBy { it.category }
                .mapValues { (category, instruments) ->
                    instruments.takeIf { availability[category] == true }.orEmpty()
                }
            // favoritesCount in the copy below is null when the mapped instruments have no
            // Favorite entry, rather than zero.
            val uiInstruments = mapToUiInstruments(availableInstruments, groupedInstruments)

            state.copy(
                visibleTabs = configureVisibleTabs(groupedInstruments.keys),
                instruments = uiInstruments,
                stockInstruments = mapToStockInstruments(groupedInstruments),
                leaders = mapToLeaders(groupedInstruments),
                favoritesCount = uiInstruments[MarketTab.Favorite]?.size,
                showEmptyListMessage = availableInstruments.isEmpty(),
            )
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(instrumentsTransition)

        // The remaining intent transitions leave the state as it is and only emit a MarketResult
        // for navigation.
        val openAnalyticsDetailsTransition =
            TransitionDsl<ViewState, ViewState, Analytics>(intent1(ViewIntents::openAnalyticsDetails))
        openAnalyticsDetailsTransition.action { _, _, analytics ->
            emitResult(MarketResult.AnalyticsDetails(analytics))
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(openAnalyticsDetailsTransition)

        // The analytics list result is scoped to the tab that is current when the intent arrives.
        val openAllAnalyticsTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::openAllAnalytics))
        openAllAnalyticsTransition.action { state, _, _ ->
            emitResult(MarketResult.AnalyticsList(state.currentTab))
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(openAllAnalyticsTransition)

        val openInstrumentDetailsTransition =
            TransitionDsl<ViewState, ViewState, Symbol>(intent1(ViewIntents::openInstrumentDetails))
        openInstrumentDetailsTransition.action { _, _, symbol ->
            emitResult(MarketResult.InstrumentDetails(symbol))
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(openInstrumentDetailsTransition)

        // The shared content-load transitions track fetchFirstAnalyticsPage through the given
        // getter and copy-setter for analyticsLoadState.
        dsl.configureContentLoadTransitions(
            marketModel.fetchFirstAnalyticsPage,
            { state -> state.analyticsLoadState },
            { state, loadState -> state.copy(analyticsLoadState = loadState) },
            ErrorActions({
                // The retry reads the current tab from viewStateFlow at the moment of retry, not
                // at setup, and bypasses the cache.
                marketModel.fetchFirstAnalyticsPage.start(
                    viewStateFlow.value.currentTab.toCategory(),
                    CacheStrategy.SkipCache,
                )
            }),
        )

        // The machine is built only after all transitions are added. Any transition registered
        // after this line would not take part.
        return buildMachine(createMachineConfig(dsl))
    }
}
