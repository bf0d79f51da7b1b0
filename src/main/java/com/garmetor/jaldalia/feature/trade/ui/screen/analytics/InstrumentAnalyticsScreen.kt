/*
 * Shows a flow-scoped screen that lists an instrument's analytics entries, with pull-to-refresh
 * and paging as the user scrolls. InstrumentAnalyticsScreen resolves a view model for the symbol
 * and hands it to MviScreen, which passes state and intents into the content lambda. The same
 * function also collects the model's one-shot screen events and forwards them to the flow engine.
 * The content shares one LazyListState between the bottom watcher and the list, so scrolling the
 * list drives paging.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.analytics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.AnalyticsEntry
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Paged, pull-to-refresh list of the instrument's analytics; user actions go to [ViewIntents].
 */
internal val InstrumentAnalyticsScreenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    BottomBarStateRestoreEffect(false)
    OnBackPressedHandler(intents.navigateBack)

    val listState = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar back icon and the system back press both call intents.navigateBack, so both
        // go through the same intent.
        TopAppBar(
            title = stringResource(R.string.analytics),
            navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
        )
        // The spinner reflects state.refreshingInProgress, while a swipe calls intents.refresh.
        PullToRefreshBox(
            isRefreshing = state.refreshingInProgress,
            onRefresh = intents.refresh,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Paging trigger: reaching the bottom calls requestNextPage, with the loaded count
            // passed as itemsCount.
            com.garmetor.uikit.component.ListBottomWatcher(
                state = listState,
                itemsCount = state.analytics.size,
                onBottomReach = intents.requestNextPage
            )

            // This list uses the same listState given to ListBottomWatcher, so the watcher sees
            // this list's scroll position; a separate state here would stop paging from
            // triggering.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp)
                    ),
                state = listState
            ) {
                // Every row except index 0 draws a top divider, so three entries get two
                // separators. When state.instrumentIcon is null, each row receives a null icon.
                itemsIndexed(state.analytics) { index, analytics ->
                    AnalyticsEntry(
                        analytics = analytics,
                        instrumentIcon = state.instrumentIcon?.toUiModel(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { intents.openAnalyticsDetails(analytics) }
                            .dividerTop(
                                color = AppTheme.colors.borderRegular,
                                enabled = remember(index) { index != 0 }
                            )
                    )
                }
            }
        }
    }
}

/**
 * The default model argument means callers normally pass only the symbol.
 */
@Composable
fun InstrumentAnalyticsScreen(
    symbol: Symbol,
    model: InstrumentAnalyticsViewModel = run {
        // Resolve the view model from the store scoped to the current flow
        val store = LocalViewModelStore.current
        // The flow key is read during composition, because LocalFlowProvider is only reachable
        // there.
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // Keyed only on store, so if the symbol or flow key changes while the store stays the
        // same, the earlier view model is kept.
        remember(store) {
            // The symbol is spread as the single extra argument after the key, class and flag.
            store.get(
                flowKey,
                InstrumentAnalyticsViewModel::class,
                false,
                *arrayOf<Any>(symbol),
            ) as InstrumentAnalyticsViewModel
        }
    },
) {
    // The engine is read here because a CompositionLocal cannot be read from inside the
    // LaunchedEffect coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        InstrumentAnalyticsScreenContent(state, intents)
    }
    // Keyed on model, so passing a different model restarts collection. Event types other than
    // NavigateBack and ScreenResult fall through the when and are ignored.
    LaunchedEffect(model) {
        // A newer event cancels handling still running for the previous one.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
