/*
 * Runs the analytics list screen for one market tab as a state machine. Entering the screen starts
 * a cached first-page fetch for the tab's category, and each emission of the model's analytics map
 * rewrites the shown list. Intents start next-page fetches or cache-skipping refreshes, navigate
 * back, or emit the chosen item as the result, while progress and errors of both fetches are
 * written into state.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.analytics.list

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.di.MarketScope
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.mappers.toCategory
import com.garmetor.uikit.component.NextPageLoadingState
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.buildMachine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(MarketScope::class)
class AnalyticsListViewModel @Inject constructor(
    private val marketModel: MarketModel,
    @Assisted val tab: MarketTab,
) : BaseViewModel<ViewState, ViewIntents, Analytics>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = buildMachine<ViewState> {
        // The first fetch may use cached data; only the refresh intent forces SkipCache.
        initial = ViewState(tab = tab) to {
            marketModel.fetchFirstAnalyticsPage.start(tab.toCategory(), CacheStrategy.TryUseCache)
        }
        onEach(marketModel.analytics) {
            // The map holds one list per category; a category not yet in the map shows an empty
            // list instead of keeping the previous one.
            transitionTo { state, map ->
                state.copy(analyticsList = map[state.tab.toCategory()] ?: emptyList())
            }
        }
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        onEach(intent0(ViewIntents::requestNextPage)) {
            // The category comes from the current state's tab, so every page request targets the
            // list being shown.
            action { state, _, _ -> marketModel.fetchNextAnalyticsPage.start(state.tab.toCategory()) }
        }
        onEach(intent0(ViewIntents::refresh)) {
            action { state, _, _ ->
                marketModel.fetchFirstAnalyticsPage.start(state.tab.toCategory(), CacheStrategy.SkipCache)
            }
        }
        onEach(intent1(ViewIntents::openAnalyticsDetail)) {
            // The tapped item is passed out as this view model's Analytics result rather than
            // handled here.
            action { _, _, analytics -> emitResult(analytics) }
        }

        // Loading writes Loading only while inProgress is true; on false the state is left as it
        // is, so the success or error write sets the final value, for example Loading followed by
        // Loaded.
        configureContentAction(
            marketModel.fetchNextAnalyticsPage,
            errorStateWrite = { state, e ->
                state.copy(nextPageLoadingState = NextPageLoadingState.Error(e.title()))
            },
            loadingStateWrite = { state, inProgress ->
                if (inProgress) state.copy(nextPageLoadingState = NextPageLoadingState.Loading) else state
            },
            successStateWrite = { state, _ ->
                state.copy(nextPageLoadingState = NextPageLoadingState.Loaded)
            },
        )

        // A failed first page is also shown through the next-page loading state
        configureContentAction(
            marketModel.fetchFirstAnalyticsPage,
            errorStateWrite = { state, e ->
                state.copy(nextPageLoadingState = NextPageLoadingState.Error(e.title()))
            },
            loadingStateWrite = { state, inProgress ->
                state.copy(refreshingInProgress = inProgress)
            },
        )
    }
}
