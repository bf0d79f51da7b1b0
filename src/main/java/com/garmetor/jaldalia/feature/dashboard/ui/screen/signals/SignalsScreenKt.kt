/*
 * Renders a trading-signals screen with a top bar and filter action, a title block, a tab row over
 * every SignalsTab entry, and a horizontal pager with one page per tab. SignalsScreen takes a
 * SignalsViewModel from the view-model store under the current flow key. It hands that model to
 * MviScreen, which supplies the state and intents that Content draws from. A separate effect
 * collects screen events and either navigates back or passes results to the flow engine. Tab
 * selection flows both ways: state moves the pager, and a page settled by swiping sends a
 * tab-selection intent back.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.signals.ui.component.SignalLayout
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.dashboard.ui.component.EmptyFavoriteMessage
import com.garmetor.jaldalia.feature.dashboard.ui.component.EmptyListMessage
import com.garmetor.jaldalia.feature.dashboard.ui.component.ErrorState
import com.garmetor.jaldalia.feature.dashboard.ui.component.ShimmerCard
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Stateless: everything drawn comes from ViewState, and every user action leaves through a
 * ViewIntents callback.
 */
@Composable
private fun Content(
    state: ViewState,
    intents: ViewIntents,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground)
            .navigationBarPaddings()
    ) {
        TopAppBar(
            navigationIcon = {
                TopAppBar.BackAction(intents.navigateBack)
            },
            actions = {
                IconButton(
                    onClick = intents.openFilter,
                    modifier = Modifier
                        .size(44.dp)
                        .padding(end = 6.dp),
                    colors = IconButtonDefaults.iconButtonColors(contentColor = AppTheme.colors.contentAccent),
                ) {
                    Box {
                        Icon(
                            painterResource(com.garmetor.uikit.R.drawable.ic_filter_outline_24),
                            contentDescription = null,
                        )
                        // Dot marking that the filter differs from its default
                        if (state.filterChanged) {
                            // Modifier order builds a ring around the dot. The 12dp background
                            // circle is drawn first, the 2dp padding shrinks the area to 8dp, and
                            // the negative-colored circle fills that. This leaves a 2dp border in
                            // the screen color between the dot and the icon.
                            Box(
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .size(12.dp)
                                    .background(AppTheme.colors.surfaceBackground, CircleShape)
                                    .padding(2.dp)
                                    .surface(AppTheme.colors.contentNegative, CircleShape)
                            )
                        }
                    }
                }
            },
        )
        VSpacer(16.dp)
        Text(
            stringResource(com.garmetor.core.translations.R.string.tradingSignals),
            Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
        VSpacer(8.dp)
        Text(
            stringResource(com.garmetor.core.translations.R.string.tradingSignals_subtitle),
            Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
        VSpacer(16.dp)
        RoundedHorizontalDivider()
        // The positional arguments are the tabs, a selection predicate, a title lambda and a click
        // handler. Only the Favorite tab gets a badge, and only once favoriteCount is known;
        // returning null leaves every other tab without one.
        TabRow(
            SignalsTab.entries,
            { tab -> tab == state.currentSignalsTab },
            { tab -> stringResource(tab.titleRes) },
            { tab -> intents.selectSignalsTab(tab) },
            badge = { tab ->
                if (tab == SignalsTab.Favorite && state.favoriteCount != null) {
                    TabRowBadge.Count(state.favoriteCount)
                } else {
                    null
                }
            },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )
        // The initial page is the index of the current tab, and the page count equals the number
        // of tabs. The initial page is only read when the pager state is first created, so later
        // tab changes reach the pager through the effect below.
        val pagerState = rememberPagerState(SignalsTab.entries.indexOf(state.currentSignalsTab)) {
            SignalsTab.entries.size
        }
        // Restarts whenever the selected tab in state changes and animates to that tab's index.
        // For example, selecting the second entry scrolls to page 1.
        LaunchedEffect(state.currentSignalsTab) {
            pagerState.animateScrollToPage(SignalsTab.entries.indexOf(state.currentSignalsTab))
        }
        // A page the user settled on by swiping selects its tab.
        LaunchedEffect(pagerState.settledPage) {
            // settledPage indexes straight into the entries because the page count equals the
            // entry count. The inequality check keeps this effect from re-sending the tab that
            // state already holds, for example after the animation above settles on the selected
            // page.
            val settledTab = SignalsTab.entries[pagerState.settledPage]
            if (settledTab != state.currentSignalsTab) intents.selectSignalsTab(settledTab)
        }
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val listState = rememberLazyListState()
            // Each page keeps its own list state and reads the list for its own tab, not the
            // currently selected one.
            val tab = SignalsTab.entries[page]
            // Keyed on the whole state, so the lookup reruns on every new state. The result is
            // null either when nothing has loaded or when the map has no entry for this tab.
            val signals = remember(state, tab) { state.signals?.get(tab) }
            if (!signals.isNullOrEmpty()) {
                // Attached only when this page has signals. It is given the list state, the
                // current item count and the next-page intent.
                ListBottomWatcher(listState, signals.size, intents.requestNextPage)
            }
            when {
                // Branch order sets priority: an error replaces the page even when signals were
                // already loaded. The error's action sends selectSignalsTab for this page's tab.
                state.error != null -> {
                    ErrorState(
                        resolveRef(state.error.title),
                        state.error.description?.let { resolveRef(it) },
                        { intents.selectSignalsTab(tab) },
                    )
                }
                // A null map means no tab has loaded yet, so every page shows the same placeholder
                // card.
                state.signals == null -> {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                    ) {
                        VSpacer(16.dp)
                        // Draws five shimmer rows at indices 0 through 4. Each row except the
                        // first gets a top divider.
                        for (index in 0 until 5) {
                            ShimmerCard(
                                Modifier
                                    .fillMaxWidth()
                                    .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                    .padding(horizontal = 16.dp, vertical = 12.dp)
                            )
                        }
                        VSpacer(24.dp)
                    }
                }
                // Reached only when there is no error and the map has loaded. It is taken when
                // this tab's list has at least one item.
                !signals.isNullOrEmpty() -> {
                    LazyColumn(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        state = listState,
                    ) {
                        item { VSpacer(16.dp) }
                        val groupShape = RoundedCornerShape(16.dp)
                        itemsIndexed(signals) { index, signal ->
                            // Only the outer corners of the grouped list are rounded
                            val shape = remember(index, signals.size) {
                                if (signals.size == 1) {
                                    groupShape
                                } else if (index == 0) {
                                    groupShape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                                } else if (index == signals.lastIndex) {
                                    groupShape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                                } else {
                                    RectangleShape
                                }
                            }
                            // Tapping a row opens the signal by its symbol. The top divider is
                            // skipped on the first row so it does not cut across the rounded top.
                            SignalLayout(
                                signal,
                                Modifier
                                    .fillMaxWidth()
                                    .surface(AppTheme.colors.surfaceLayer1, shape)
                                    .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                    .clickable { intents.openSignal(signal.symbol) }
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                            )
                        }
                        item { VSpacer(24.dp) }
                    }
                }
                else -> {
                    // The map has loaded but this tab has no list or an empty one. The Favorite
                    // tab gets its own message with the empty-favorites subtitle.
                    if (tab == SignalsTab.Favorite) {
                        EmptyFavoriteMessage(
                            stringResource(com.garmetor.core.translations.R.string.instruments_empty_favorites_subtitle),
                            Modifier.fillMaxSize(),
                        )
                    } else {
                        EmptyListMessage(Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}

/**
 * Entry point: it wires a model into MviScreen and routes the model's screen events to the flow
 * engine.
 */
@Composable
public fun SignalsScreen(
    tab: SignalsTab,
    model: SignalsViewModel = run {
        // The default model is looked up by the current flow key. Because remember is keyed only
        // on the store, the tab argument reaches store.get only when the block first runs or the
        // store changes; a new tab value on its own does not fetch again.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            store.get(flowKey, SignalsViewModel::class, false, tab) as SignalsViewModel
        }
    },
): SignalsResult? {
    val engine = LocalFlowEngine.current
    // Within the screen, the bottom-bar restore effect is given false, and system back sends the
    // same navigateBack intent as the top bar's back action.
    MviScreen(model) { state, intents ->
        BottomBarStateRestoreEffect(false)
        OnBackPressedHandler(intents.navigateBack)
        Content(state, intents)
    }
    // Keyed on the model, so collection restarts only if a different model instance is passed in.
    LaunchedEffect(model) {
        // Every event is handled, including repeats. A new event cancels handling of the previous one
        // if it is still running.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // Screen results reach the flow through engine.accept, not through this return value, which is
    // always null.
    return null
}
