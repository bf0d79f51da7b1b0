/*
 * Renders the detail screen for one trading instrument: a top bar, then a single LazyColumn
 * holding the chart, an optional trading banner, a sticky tab row and the selected tab's content,
 * with buy and sell buttons laid over its bottom edge and bottom sheets drawn on top. State and
 * intent callbacks come from InstrumentDetailsViewModel through MviScreen, and every user action
 * is forwarded as one of those callbacks. Screen events emitted by the view model are collected
 * separately and handed to the flow engine, so navigation and results leave the screen through the
 * engine rather than through the return value. History paging is wired to the same
 * loadHistoryNextPage intent from two places, the bottom watcher and the trades section.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.ui.entity.restrictions.OnboardingUserModeBanner
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.formatter.format
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.asResource
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.chart.ui.ChartFooter
import com.garmetor.jaldalia.feature.chart.ui.ChartHeader
import com.garmetor.jaldalia.feature.chart.ui.BelvaRa
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.component.ChartTradeBottomSheet
import com.garmetor.jaldalia.feature.trade.ui.component.QuickLimitsBottomSheet
import com.garmetor.jaldalia.feature.trade.ui.component.TradingButtons
import com.garmetor.jaldalia.feature.trade.ui.component.TrailingStopBottomSheet
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.InstrumentExtras
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.InstrumentInformation
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.InstrumentOverview
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.InstrumentTrendsHeader
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.SectionUnavailableMessage
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.TradesSummary
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.TradingNotAvailableBanner
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.TradingOrders
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.analytics
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.trades
import com.garmetor.jaldalia.feature.trade.ui.screen.details.mappers.titleRef
import com.garmetor.uikit.R
import com.garmetor.uikit.component.EmptyState
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.PullToRefreshIndicator
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.pullToRefresh
import com.garmetor.uikit.component.rememberPullToRefreshState
import com.garmetor.uikit.component.rememberWebViewScrollInterop
import com.garmetor.uikit.component.webViewScrollInterop
import com.garmetor.uikit.compose.enumAnimationSpec
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

/**
 * Composable entry point for one symbol. The OptIn is required by the stickyHeader call used for
 * the tab row. The function's only return is null, so callers get results through the flow engine
 * events forwarded below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InstrumentDetailsScreen(
    symbol: Symbol,
    model: InstrumentDetailsViewModel = run {
        // The default model is looked up in the view model store under the current flow key, with
        // the symbol passed along to the lookup.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so recompositions reuse the same instance; a new symbol or flow
        // key with the same store does not trigger a new lookup.
        remember(store) {
            // The unchecked cast throws ClassCastException if the store returns a different type
            // for this key.
            store.get(flowKey, InstrumentDetailsViewModel::class, false, symbol) as InstrumentDetailsViewModel
        }
    },
): InstrumentDetailsResult? {
    // Read outside MviScreen because the LaunchedEffect at the end of the function needs the
    // engine too.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        BottomBarStateRestoreEffect(false)

        // System back sends the same navigateBack intent as the top bar's back action.
        OnBackPressedHandler(intents.navigateBack)

        val pullToRefreshState = rememberPullToRefreshState()
        val listState = rememberLazyListState()

        // Counts one entry per history group key plus every trade inside the groups; for example,
        // two groups holding 3 and 4 trades give 2 + 7 = 9, and no history gives 0.
        val totalTradesCount = (state.history?.trades ?: emptyMap()).keys
            .size + (state.history?.trades?.values ?: emptyList()).sumOf { it.trades.size }
        // Passed to ListBottomWatcher as its item count; the 9 from the example above becomes 10.
        // rememberUpdatedState keeps one State object whose value is refreshed on each
        // recomposition.
        val listPageCount by rememberUpdatedState(newValue = totalTradesCount + 1)

        // Used to hide the analytics section; the onboarding banner item reads LocalUserMode again
        // on its own.
        val isOnboarding = LocalUserMode.current is UserMode.Onboarding

        // Flattens the grouped history into a list of map entries for the trades section, or an
        // empty list while history is null.
        val tradesList by rememberUpdatedState(newValue = state.history?.trades?.entries?.toList().orEmpty())

        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Prefers the loaded instrument's original symbol and falls back to the screen's
            // symbol parameter while the instrument is still null.
            val title = state.instrument?.let { it.symbolOriginal.extractInstrumentName() } ?: symbol.extractInstrumentName()
            // isAvailable is false until the instrument has loaded, which hides and disables the
            // favorite action.
            InstrumentDetailsTopBar(
                title = title,
                subtitle = state.instrument?.description,
                isFavorite = state.instrument?.isFavorite ?: false,
                isAvailable = state.instrument != null,
                navigateBack = intents.navigateBack,
                toggleFavorite = intents.toggleFavorite
            )

            LceContent(state = state.loadState) {
                // When this flag is set the message replaces the whole list, including the chart
                // and the trading buttons.
                if (state.showUnavailableMessage) {
                    SectionUnavailableMessage(Modifier.fillMaxSize())
                } else {
                    // The Box stacks the list and the trading buttons, so the buttons are drawn
                    // over the bottom of the list.
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        // Calls loadHistoryNextPage when the list is scrolled to its end, judged
                        // against listPageCount.
                        ListBottomWatcher(
                            state = listState,
                            itemsCount = listPageCount,
                            onBottomReach = intents.loadHistoryNextPage
                        )

                        // The same interop object goes to the chart and to the LazyColumn
                        // modifier, linking the chart's web view scrolling with the list's
                        // scrolling.
                        val webViewScrollInterop = rememberWebViewScrollInterop()
                        // The pull indicator is shown as refreshing only while history is
                        // refreshing and History is the selected tab; the item added below when
                        // historyRefreshing is set does not check the tab.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .pullToRefresh(
                                    isRefreshing = state.historyRefreshing && state.selectedTab == ViewState.Tab.History,
                                    state = pullToRefreshState,
                                    onRefresh = intents.refreshHistory,
                                )
                                .webViewScrollInterop(webViewScrollInterop),
                        ) {
                            // The fixed key keeps the chart's identity, and with it the pin below,
                            // stable while items before or after it come and go.
                            item(key = "chart") {
                                // Keeps the chart item composed while it is scrolled out of view
                                val container = LocalPinnableContainer.current
                                // Keyed on the container: the pin is released when the item leaves
                                // composition or the container changes, and a new pin is taken for
                                // the new container.
                                DisposableEffect(container) {
                                    val pinnedHandle = container?.pin()
                                    onDispose { pinnedHandle?.release() }
                                }
                                BelvaRa(
                                    config = state.chartConfig,
                                    interop = webViewScrollInterop,
                                    modifier = Modifier.fillMaxWidth(),
                                    header = ChartHeader.Settings {
                                        // The header stays empty until instrument details are
                                        // loaded.
                                        if (state.instrument != null) {
                                            InstrumentTrendsHeader(
                                                details = state.instrument,
                                                period = state.changePricePeriod
                                            )
                                        }
                                    },
                                    footer = ChartFooter.Period(intents.openFullScreenChart)
                                )
                            }

                            // The banner shows only for Unavailable, and the cast on its reason
                            // repeats this check.
                            if (state.tradingAvailability is TradingAvailability.Unavailable) {
                                item {
                                    TradingNotAvailableBanner(
                                        offset = state.serverOffset,
                                        reason = (state.tradingAvailability as TradingAvailability.Unavailable)
                                            .reason
                                    )
                                }
                            }

                            // Separator between the chart block and the sticky tabs.
                            item { Divider(color = AppTheme.colors.surfaceBackground) }

                            // Stays pinned to the top of the viewport once scrolled up to it.
                            stickyHeader {
                                TabRow(
                                    tabs = state.visibleTabs,
                                    isSelected = { tab -> tab == state.selectedNotEmptyTab },
                                    tabTitle = { resolveRef(it.titleRef) },
                                    onTabClick = intents.switchTab,
                                    modifier = Modifier.background(AppTheme.colors.surfaceBackground)
                                )
                            }

                            // Draws an inline refresh indicator under the tabs whenever history is
                            // refreshing, whichever tab is selected.
                            if (state.historyRefreshing) {
                                item {
                                    PullToRefreshIndicator(pullToRefreshState, true, Modifier.animateItem())
                                }
                            }

                            // This item is always added, even when it draws nothing outside
                            // onboarding mode.
                            item {
                                if (LocalUserMode.current is UserMode.Onboarding) {
                                    OnboardingUserModeBanner(Modifier.padding(16.dp))
                                }
                            }

                            // One keyed item whose content cross-fades between tabs; the animation
                            // is driven by selectedNotEmptyTab.
                            item(key = "details_content") {
                                AnimatedContent(
                                    modifier = Modifier.padding(16.dp),
                                    targetState = state.selectedNotEmptyTab,
                                    transitionSpec = enumAnimationSpec(),
                                    label = "trading mode animation"
                                ) {
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        when (it) {
                                            ViewState.Tab.Overview -> InstrumentOverview(
                                                sentiment = state.instrument?.sentiment,
                                                signal = state.signal,
                                                icon = state.instrumentIcon?.toUiModel(),
                                                selectedPeriod = state.signalPeriod,
                                                onPeriodSelected = intents.changeSignalPeriod
                                            )
                                            ViewState.Tab.Information -> InstrumentInformation(
                                                offset = state.serverOffset,
                                                details = state.instrument,
                                                period = state.changePricePeriod
                                            )
                                            ViewState.Tab.Extra -> InstrumentExtras(state.extras)
                                            // History adds a summary only when profit is known and
                                            // the trade count is non-zero; the trades themselves
                                            // are separate list items added further down.
                                            ViewState.Tab.History -> state.history?.let {
                                                if (it.profit != null && it.tradeCount != 0) {
                                                    TradesSummary(
                                                        money = it.profit,
                                                        total = it.tradeCount,
                                                        modifier = Modifier.fillMaxWidth()
                                                    )
                                                }
                                            }
                                            // The availability map holds a single entry, this
                                            // screen's symbol mapped to its current availability.
                                            ViewState.Tab.Portfolio -> TradingOrders(
                                                pendingDeferredTrades = state.portfolio?.pendingTrades.orEmpty(),
                                                activeTrades = state.portfolio?.openedTrades.orEmpty(),
                                                activeTradesSummary = state.portfolio?.activeTradesSummary,
                                                cancelAllDeferredTrades = intents.cancelAllDeferredTrades,
                                                activeTradesCloseAll = intents.closeAllActiveTrades,
                                                openActiveTradeDetails = intents.openActiveTradeDetails,
                                                changeActiveTrade = intents.changeTrade,
                                                invokeDestructiveAction = intents.invokeDestructiveAction,
                                                configureTakeProfit = intents.configureTakeProfit,
                                                configureStopLoss = intents.configureStopLoss,
                                                configureTrailingStop = intents.configureTrailingStop,
                                                tradingAvailability = mapOf(symbol to state.tradingAvailability)
                                            )
                                        }
                                    }
                                }
                            }
                            // Analytics items need the Overview tab, at least one analytics entry
                            // and a user who is not in onboarding mode.
                            if (state.selectedTab == ViewState.Tab.Overview) {
                                if (state.analytics.analytics.isNotEmpty() && !isOnboarding) {
                                    analytics(
                                        instrumentIcon = state.instrumentIcon?.toUiModel(),
                                        analytics = state.analytics.analytics,
                                        onClick = intents.openAnalytics,
                                        onOpenAllAnalyticsClick = intents.openAllAnalytics
                                    )
                                }
                            }

                            // Adds nothing while history is null; once it is loaded, adds either
                            // the grouped trades or an empty state.
                            if (state.selectedTab == ViewState.Tab.History) {
                                state.history?.let { history ->
                                    if (history.trades.isNotEmpty()) {
                                        // onScrollToBottom uses the same next page intent as
                                        // ListBottomWatcher.
                                        trades(
                                            list = tradesList,
                                            nextPageLoadingState = state.nextPageHistoryState,
                                            onItemClick = intents.openClosedTradeDetails,
                                            onScrollToBottom = intents.loadHistoryNextPage,
                                            paddingValues = PaddingValues(horizontal = 16.dp)
                                        )
                                    } else {
                                        // A fixed key keeps the empty state's identity across
                                        // recompositions.
                                        item(key = "empty_history") {
                                            EmptyState(
                                                icon = { Icon(painterResource(R.drawable.ic_empty), contentDescription = null) },
                                                title = R.string.jaldalia_no_trades.asResource(),
                                                modifier = Modifier.fillMaxWidth()
                                            )
                                        }
                                    }
                                }
                            }

                            // Leaves 80 + 16 = 96 dp below the last item, room for the buttons
                            // laid over the bottom of the Box with their 16 dp padding.
                            item { Spacer(modifier = Modifier.size(80.dp + 16.dp)) }
                        }

                        // Buttons appear only for Available; sell is captioned with the formatted
                        // bid, buy with the ask, and both captions are empty until the instrument
                        // loads.
                        if (state.tradingAvailability is TradingAvailability.Available) {
                            TradingButtons(
                                availability = state.tradingAvailability as TradingAvailability.Available,
                                sellCaption = state.instrument?.bid?.format().orEmpty(),
                                buyCaption = state.instrument?.ask?.format().orEmpty(),
                                onBuyClick = intents.buy,
                                onSellClick = intents.sell,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(16.dp)
                            )
                        }
                    }
                }
            }
        }

        // Placed after the Column inside MviScreen, so the sheets are composed above the screen
        // content.
        InstrumentDetailsBottomSheets(state, intents)
    }
    // Forwards screen events of the view model to the flow engine
    LaunchedEffect(model, engine) {
        // collectLatest cancels handling of an event that is still running when a newer one
        // arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // The only return value; results travel through the screen events forwarded in the
    // LaunchedEffect above.
    return null
}

/**
 * Each sheet depends on its own state field and none checks the others, so more than one can be
 * composed at once.
 */
@Composable
private fun InstrumentDetailsBottomSheets(state: ViewState, intents: ViewIntents) {
    // Shown while a quick limits engine is present in state; clearing it through one of the
    // intents hides the sheet.
    if (state.quickLimitsEngine != null) {
        QuickLimitsBottomSheet(
            engine = state.quickLimitsEngine,
            onDismiss = intents.dismissQuickLimitSet,
            onSecondary = intents.clearQuickLimit,
            onPrimary = intents.confirmQuickLimitSet
        )
    }

    // Shown while a trailing stop value exists; the sheet edits it through changeTrailingStop.
    if (state.trailingStop != null) {
        TrailingStopBottomSheet(
            value = state.trailingStop,
            onValueChange = intents.changeTrailingStop,
            onDismiss = intents.dismissTrailingStop,
            onClear = intents.clearTrailingStop,
            onConfirm = intents.confirmTrailingStop
        )
    }

    // Lists state.trades with the same per-trade actions that TradingOrders receives on the
    // Portfolio tab.
    if (state.chartTradesBottomSheetVisible) {
        ChartTradeBottomSheet(
            list = state.trades,
            availability = state.tradingAvailability,
            onDismiss = intents.dismissTradesBottomSheet,
            onRowClick = intents.openActiveTradeDetails,
            onAction1 = intents.changeTrade,
            onAction2 = intents.invokeDestructiveAction,
            onAction3 = intents.configureTakeProfit,
            onAction4 = intents.configureStopLoss,
            onAction5 = intents.configureTrailingStop
        )
    }
}

/**
 * Top bar with a centered title and an optional subtitle, a back action and a favorite star.
 */
@Composable
private fun InstrumentDetailsTopBar(
    title: String,
    subtitle: String?,
    isFavorite: Boolean,
    isAvailable: Boolean,
    navigateBack: () -> Unit,
    toggleFavorite: () -> Unit
) {
    // When unavailable, the favorite action is made fully transparent and disabled but still takes
    // its space, so the title does not shift when the instrument loads.
    TopAppBar(
        modifier = Modifier.background(AppTheme.colors.surfaceBackground),
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shown even during loading, when the caller falls back to a title built from the
                // symbol.
                Text(text = title, style = AppTheme.typography.body1, color = AppTheme.colors.contentPrimary)

                // Omitted entirely while the subtitle is null, for example before the instrument
                // loads.
                subtitle?.let {
                    Text(it, style = AppTheme.typography.caption1, color = AppTheme.colors.contentSecondary)
                }
            }
        },
        navigationIcon = {
            TopAppBar.BackAction(onClick = navigateBack)
        },
        actions = {
            TopAppBar.IconAction(
                icon = if (isFavorite) R.drawable.ic_star_filled_24 else R.drawable.ic_star_outline_24,
                contentDescription = "favorite stat icon",
                onClick = toggleFavorite,
                modifier = Modifier
                    .alpha(if (isAvailable) 1f else 0f)
                    .padding(end = 8.dp),
                enabled = isAvailable,
                contentColor = if (isFavorite) AppTheme.colors.contentAccent else Color.Unspecified
            )
        }
    )
}
