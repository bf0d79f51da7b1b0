/*
 * Draws a trader profile screen from a view model's state and passes its intents down as callbacks
 * to child composables. Once content loads, a top row sits above a lazy list, and the list holds
 * an optional chart, a sticky tab row and an animated tab body. Copying buttons float over the
 * bottom of the list, and their measured height flows back into the list's bottom padding. Bottom
 * sheets for a pending trade, quick limits and a trailing stop are drawn on top whenever their
 * state field is non-null. A separate effect collects the view model's screen events and hands
 * each one to the flow engine, either as back navigation or as a result.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.ScrollDirection
import com.garmetor.core.ui.compose.modifier.borderScrollIndicator
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.chart.ui.ChartFooter
import com.garmetor.jaldalia.feature.chart.ui.ChartHeader
import com.garmetor.jaldalia.feature.chart.ui.BelvaRa
import com.garmetor.jaldalia.feature.trade.ui.component.QuickLimitsBottomSheet
import com.garmetor.jaldalia.feature.trade.ui.component.TrailingStopBottomSheet
import com.garmetor.jaldalia.feature.traders.ui.R
import com.garmetor.jaldalia.feature.traders.ui.component.AnalyticsContent
import com.garmetor.jaldalia.feature.traders.ui.component.HistoryContent
import com.garmetor.jaldalia.feature.traders.ui.component.innerListNestedScrollConnection
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component.PendingTradeBottomSheet
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component.QuateVelMyPortfolioTabContent
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component.QuateVelOverviewTabContent
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component.QuateVelPortfolioTabContent
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component.QuateVelTopRow
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.entity.QuateVelTab
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.rememberWebViewScrollInterop
import com.garmetor.uikit.component.webViewScrollInterop
import com.garmetor.uikit.compose.lastItemCenteredArrangement
import com.garmetor.uikit.compose.enumAnimationSpec
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Fixed key for the chart item, so the list can identify that item across recompositions and the
 * pin below stays attached to the same item.
 */
private const val TRADER_CHART_KEY = "trader_chart"

/**
 * Always returns null; outcomes leave this screen only as ScreenResult events that are passed to
 * the flow engine.
 */
@Composable
fun QuateVelScreen(
  traderId: UserId,
  isChatEnabled: Boolean,
  viewModel: QuateVelViewModel = run {
    // The default view model comes from the store, using the current flow key and traderId as
    // lookup arguments.
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.flowKey
    // Keyed only on store, so the lookup runs again only when the store instance changes; a
    // different traderId alone reuses the cached instance.
    remember(store) {
      store.get(flowKey, QuateVelViewModel::class, false, traderId) as QuateVelViewModel
    }
  },
): ProfileResult? {
  // Read during composition because a CompositionLocal cannot be read inside the LaunchedEffect
  // coroutine below, which needs the engine to handle events.
  val engine = LocalFlowEngine.current
  // Everything inside this lambda reads from the state and intents it supplies.
  MviScreen(viewModel) { state, intents ->
    BottomBarStateRestoreEffect(false)
    // A system back press sends the same navigateBack intent as the top row's back action.
    OnBackPressedHandler(intents.navigateBack)
    // BoxWithConstraints exposes maxHeight to the history tab's nested scroll connection. The box
    // also lets the copying buttons overlap the column and align to its bottom.
    BoxWithConstraints(
      modifier = Modifier
        .fillMaxSize()
        .navigationBarPaddings(),
    ) {
      // The trader content, and its bottom-button height state, exist only inside LceContent's
      // handling of traderLoadState.
      LceContent(state.traderLoadState) {
        // Height of the bottom copying buttons, used as bottom padding of the list
        var bottomButtonsHeight by remember { mutableIntStateOf(0) }
        // The list does not shrink to make room for the overlapping buttons; the bottom content
        // padding makes up for that instead.
        Column(modifier = Modifier.fillMaxSize()) {
          // This one list state is shared by the list, the top row's border indicator and the
          // history tab's nested scroll connection.
          val listState = rememberLazyListState()
          QuateVelTopRow(
            state.trader,
            isChatEnabled,
            intents.navigateBack,
            intents.openChat,
            intents.switchFavorite,
            modifier = Modifier
              .navigationBarPaddings()
              .borderScrollIndicator(
                listState,
                ScrollDirection.Backward,
                0.5.dp,
                AppTheme.colors.borderRegular,
              )
              .fillMaxWidth(),
          )
          // When trader is null, only the top row is shown above the buttons area.
          if (state.trader != null) {
            val scrollInterop = rememberWebViewScrollInterop()
            val density = LocalDensity.current
            // Recomputed only when one of these keys changes. The centred arrangement is chosen
            // whenever a tab has nothing ready to list, so its placeholder lands in the middle.
            val verticalArrangement = remember(
              state.selectedTab,
              state.portfolioLoadState,
              state.portfolio,
              state.historyLoadState,
              state.history,
            ) {
              when (state.selectedTab) {
                // A null tab means no tab row is added, and the list ends with a plain spacer.
                null -> lastItemCenteredArrangement
                QuateVelTab.MyPortfolio,
                QuateVelTab.Overview,
                QuateVelTab.Analytics,
                -> Arrangement.Top
                QuateVelTab.TraderPortfolio ->
                  if (state.portfolioLoadState == ContentLoadState.Ready && state.portfolio?.isNotEmpty == true) {
                    Arrangement.Top
                  } else {
                    lastItemCenteredArrangement
                  }
                QuateVelTab.History ->
                  if (state.historyLoadState == ContentLoadState.Ready && !state.history?.trades.isNullOrEmpty()) {
                    Arrangement.Top
                  } else {
                    lastItemCenteredArrangement
                  }
              }
            }
            // weight(1f) gives the list whatever column height is left below the top row.
            LazyColumn(
              modifier = Modifier
                .webViewScrollInterop(scrollInterop)
                .fillMaxWidth()
                .weight(1f),
              state = listState,
              contentPadding = PaddingValues(bottom = with(density) { bottomButtonsHeight.toDp() }),
              verticalArrangement = verticalArrangement,
            ) {
              item {
                Spacer(modifier = Modifier.height(16.dp))
              }
              // The chart and the spacer after it are added only when chartConfig is non-null.
              if (state.chartConfig != null) {
                item(key = TRADER_CHART_KEY) {
                  // Pinning keeps the chart item composed while it is scrolled out of view, so
                  // BelvaRa and its scroll interop are not torn down and rebuilt each time the
                  // user scrolls back to it.
                  val pinnableContainer = LocalPinnableContainer.current
                  // Keyed on the container. When there is no container, nothing is pinned;
                  // otherwise the handle is released when the item leaves composition.
                  DisposableEffect(pinnableContainer) {
                    val pinnedHandle = pinnableContainer?.pin()
                    onDispose { pinnedHandle?.release() }
                  }
                  BelvaRa(
                    state.chartConfig,
                    scrollInterop,
                    header = ChartHeader.Settings {
                      BelvaRa.Profit(state.trader.profit, state.trader.dailyProfitChangePercent)
                    },
                    footer = ChartFooter.Period(intents.expandChart),
                  )
                }
                item {
                  Spacer(modifier = Modifier.height(16.dp))
                }
              }
              // The tab row and tab body need a non-empty tab list and a selected tab; otherwise a
              // single trailing spacer is added.
              if (state.tabs.isNotEmpty() && state.selectedTab != null) {
                // The tab row stays at the top while scrolling. Its surface background stops list
                // content from showing through behind it.
                stickyHeader {
                  TabRow(
                    state.tabs,
                    { tab -> tab == state.selectedTab },
                    { tab -> tab.titleRes.resolveRef() },
                    intents.selectTab,
                    modifier = Modifier
                      .fillParentMaxWidth()
                      .background(AppTheme.colors.surfaceBackground),
                  )
                }
                item {
                  // Changing selectedTab animates between tab bodies using the shared enum
                  // transition spec.
                  AnimatedContent(
                    targetState = state.selectedTab,
                    modifier = Modifier
                      .fillParentMaxWidth()
                      .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    transitionSpec = enumAnimationSpec(),
                    label = "trader profile tab animation",
                  ) { tab ->
                    when (tab) {
                      // When investmentPortfolio is null, this tab draws nothing.
                      QuateVelTab.MyPortfolio -> {
                        if (state.investmentPortfolio != null) {
                          QuateVelMyPortfolioTabContent(
                            state.investmentPortfolio,
                            intents.setCopyingStopLoss,
                            intents.setCopyingTakeProfit,
                            intents.openTrade,
                            intents.changeTrade,
                            intents.closeTrade,
                            intents.configureTradeTakeProfit,
                            intents.configureTradeStopLoss,
                            intents.configureTrailingStop,
                            state.tradingAvailability,
                            Modifier.fillMaxWidth(),
                          )
                        }
                      }
                      QuateVelTab.Overview -> {
                        QuateVelOverviewTabContent(state.trader, Modifier.fillMaxWidth())
                      }
                      QuateVelTab.Analytics -> {
                        AnalyticsContent(
                          state.profitStatistics,
                          state.investorsStatistics,
                          state.riskStatistics,
                          state.maxProfit,
                          state.maxCopying,
                          state.trader.tradingInstruments,
                          state.trader.instrumentsDistribution,
                          state.selectedStatisticTab,
                          intents.openAllStatistics,
                          intents.selectStatisticsTab,
                          Modifier.fillMaxWidth(),
                        )
                      }
                      // Both portfolio data and load state are passed, so this content can show
                      // its own loading or empty state; that matches the centred arrangement
                      // chosen above.
                      QuateVelTab.TraderPortfolio -> {
                        QuateVelPortfolioTabContent(
                          state.portfolio,
                          state.portfolioLoadState,
                          intents.openTradeDetails,
                          Modifier.fillMaxWidth(),
                        )
                      }
                      QuateVelTab.History -> {
                        // A null history is shown as an empty trade list. Next-page loading is
                        // driven by the separate next-page load state.
                        HistoryContent(
                          state.history?.trades.orEmpty(),
                          intents.openHistoryDetails,
                          intents.loadHistoryNextPage,
                          state.historyNextPageLoadState,
                          state.historyLoadState,
                          Modifier
                            .fillMaxWidth()
                            .innerListNestedScrollConnection(this@BoxWithConstraints.maxHeight, listState),
                        )
                      }
                    }
                  }
                }
              } else {
                item {
                  Spacer(modifier = Modifier.height(16.dp))
                }
              }
            }
          }
        }
        // Added after the column inside the box, so the buttons are drawn above the list at the
        // bottom edge.
        if (state.trader != null) {
          CopyingButtons(
            isCopying = state.trader.copying,
            isDetaching = state.investmentPortfolio?.detaching == true,
            isStopCopyingInProgress = state.stopCopyingInProgress,
            onStartCopying = { intents.startCopying(state.trader) },
            onConfigureCopying = { intents.configureCopying(state.trader) },
            onStopCopying = { intents.stopCopying(state.trader) },
            modifier = Modifier
              .onSizeChanged { size ->
                if (bottomButtonsHeight != size.height) {
                  // Because of the inequality check, an unchanged size writes nothing. A new
                  // height recomposes the list with the updated bottom padding.
                  bottomButtonsHeight = size.height
                }
              }
              .align(Alignment.BottomCenter)
              .fillMaxWidth(),
          )
        }
      }
      // These sheets sit outside LceContent, so they are composed whenever their state is
      // non-null, whatever traderLoadState is.
      if (state.visiblePendingTrade != null) {
        PendingTradeBottomSheet(state.visiblePendingTrade, intents.dismissDeferredTradeDetails)
      }
      if (state.quickLimitsEngine != null) {
        QuickLimitsBottomSheet(
          state.quickLimitsEngine,
          intents.dismissQuickLimitSet,
          intents.confirmQuickLimitSet,
          intents.clearQuickLimit,
        )
      }
      if (state.trailingStop != null) {
        TrailingStopBottomSheet(
          state.trailingStop,
          intents.changeTrailingStop,
          intents.dismissTrailingStop,
          intents.confirmTrailingStop,
          intents.clearTrailingStop,
        )
      }
    }
  }
  LaunchedEffect(viewModel) {
    // Every event is handled, including one equal to the one just before it. collectLatest cancels
    // handling of an earlier event when a newer one arrives. The collector restarts whenever
    // viewModel changes.
    viewModel.screenEvents.collectLatest { event ->
      when (event) {
        is NavigateBack -> engine.navigateBack()
        is ScreenResult -> engine.accept(event)
      }
    }
  }
  return null
}

/**
 * Shows either a single start button, when not copying and not detaching, or configure and stop
 * buttons side by side. For example, copying=false with detaching=true takes the second layout
 * with both buttons disabled.
 */
@Composable
private fun CopyingButtons(
  isCopying: Boolean,
  isDetaching: Boolean,
  isStopCopyingInProgress: Boolean,
  onStartCopying: () -> Unit,
  onConfigureCopying: () -> Unit,
  onStopCopying: () -> Unit,
  modifier: Modifier = Modifier,
) {
  if (!isCopying && !isDetaching) {
    Box(
      modifier = modifier
        .background(Brush.verticalGradient(*AppTheme.colors.gradientFloatPanelBottom.toTypedArray()))
        .padding(16.dp),
    ) {
      PrimaryButton(onStartCopying, Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.trader_profile_start_copying))
      }
    }
  } else {
    Row(
      modifier = modifier
        .background(Brush.verticalGradient(*AppTheme.colors.gradientFloatPanelBottom.toTypedArray()))
        .padding(16.dp),
      horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      // Both buttons show loading while stop-copying is in progress and are disabled while
      // detaching.
      SecondaryButton(
        onConfigureCopying,
        Modifier.weight(1f),
        enabled = !isDetaching,
        loading = isStopCopyingInProgress,
        colors = { colors -> colors.copy(AppTheme.colors.surfaceLayer1) },
      ) {
        Text(text = stringResource(R.string.trader_profile_configure_copying))
      }
      NegativeButton(
        onStopCopying,
        Modifier.weight(1f),
        enabled = !isDetaching,
        loading = isStopCopyingInProgress,
      ) {
        Text(text = stringResource(R.string.trader_profile_stop_copying))
      }
    }
  }
}
