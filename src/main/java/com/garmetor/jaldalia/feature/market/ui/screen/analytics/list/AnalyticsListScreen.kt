/*
 * Shows a paged, pull-to-refresh list of analytics cards for one market tab, driven by an MVI view
 * model. The model comes from the current view-model store under the flow's key, with the tab
 * passed in. Its state supplies the list, the refresh flag and the next-page loading state. Its
 * intents handle back, refresh, paging and opening a card. Screen events from the model are
 * collected separately and forwarded to the flow engine, which either navigates back or accepts a
 * result.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.analytics.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.market.ui.component.AnalyticsCardItem
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun AnalyticsListScreen(
    tab: MarketTab,
    // View model of the current flow, keyed by the tab
    model: AnalyticsListViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The lookup is remembered only against the store, so a new tab with the same store reuses
        // the first model. The cast assumes the store returns an AnalyticsListViewModel for this
        // class.
        remember(store) { store.get(flowKey, AnalyticsListViewModel::class, false, tab) as AnalyticsListViewModel }
    },
) {
    // The flow engine is read in composition, outside MviScreen, so the LaunchedEffect at the end
    // of this function can call it.
    val flow = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        BottomBarStateRestoreEffect(false)

        // A single remembered list state is shared by ListBottomWatcher and the LazyColumn, so the
        // watcher sees the same scroll position the user moves.
        val listState = rememberLazyListState()

        Column(modifier = Modifier.fillMaxSize().navigationBarPaddings()) {
            TopAppBar(
                title = stringResource(
                    when (tab) {
                        MarketTab.Favorite -> R.string.analyticsTitle_favorite
                        MarketTab.AllMarket -> R.string.analyticsTitle_allMarket
                        MarketTab.Crypto -> R.string.analyticsTitle_crypto
                        MarketTab.Currency -> R.string.analyticsTitle_currency
                        MarketTab.Stocks -> R.string.analyticsTitle_stocks
                        MarketTab.Commodities -> R.string.analyticsTitle_commodities
                        MarketTab.Index -> R.string.analyticsTitle_index
                    },
                ),
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
            )
            PullToRefreshBox(
                isRefreshing = state.refreshingInProgress,
                onRefresh = intents.refresh,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The watcher is given only the count of analytics items. The trailing loading row
                // is not counted, so paging is judged against real data.
                ListBottomWatcher(listState, state.analyticsList.size, intents.requestNextPage)
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
                    state = listState,
                ) {
                    // The index is used only to decide the divider.
                    itemsIndexed(state.analyticsList) { index, analytics ->
                        AnalyticsCardItem(
                            analytics = analytics,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { intents.openAnalyticsDetail(analytics) }
                                // No divider above the first item
                                .dividerTop(AppTheme.colors.borderRegular, remember(index) { index != 0 }),
                        )
                    }
                    // The trailing row shows the paging status, and clicking it calls
                    // requestNextPage again. When the state is Loaded, it gets no top padding; any
                    // other state gets 24dp.
                    item {
                        NextPageLoadingState(
                            state = state.nextPageLoadingState,
                            onClick = intents.requestNextPage,
                            modifier = Modifier.padding(top = if (state.nextPageLoadingState == NextPageLoadingState.Loaded) 0.dp else 24.dp),
                        )
                    }
                }
            }
        }
    }
    // Keyed on the model, so event collection restarts only when the model instance changes, and
    // stops when the screen leaves composition.
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one if that is still running.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> flow.navigateBack()
                is ScreenResult -> flow.accept(event)
            }
        }
    }
}
