/*
 * Renders the market home screen: a scrolling list inside an account scaffold with a tab row, an
 * onboarding banner, and a pager whose page follows the selected tab. Over the list floats a panel
 * with sort and period buttons, and each button opens a bottom sheet selector. The internal
 * composable has no state of its own and takes ViewState and ViewIntents. populateMarketList fills
 * the list, and the panel's measured height is passed back into it as a trailing spacer. The
 * public overload gets the view model from the store under the current flow key, binds it through
 * MviScreen, and sends screen events to the flow engine.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.ui.entity.restrictions.OnboardingUserModeBanner
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.account.ui.AccountInfoScaffold
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.component.FavoritesTabContent
import com.garmetor.jaldalia.feature.market.ui.component.MarketTabContent
import com.garmetor.jaldalia.feature.market.ui.component.PeriodSelector
import com.garmetor.jaldalia.feature.market.ui.component.SortTypeSelector
import com.garmetor.jaldalia.feature.market.ui.component.StocksTabContent
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.mappers.toCategory
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.NeutralButton
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Maximum number of analytics entries previewed on each tab; take keeps shorter lists whole, so a
 * tab with 2 entries shows 2.
 */
private const val ANALYTICS_PREVIEW_COUNT = 3

/**
 * Draws the screen from state alone, so every user action goes out through an intents callback and
 * comes back as a new state.
 */
@Composable
internal fun MarketMainScreen(
    state: ViewState,
    intents: ViewIntents
) {
    // The page count covers every MarketTab entry, not only visibleTabs, so a page index always
    // equals the tab's position in entries. initialPage is read only when the state is first
    // remembered; later tab changes reach the pager through the LaunchedEffect in
    // populateMarketList.
    val pagerState = rememberPagerState(
        initialPage = MarketTab.entries.indexOf(state.currentTab),
        pageCount = { MarketTab.entries.size }
    )

    // System back goes through intents.navigateBack, the same path as any other back action.
    OnBackPressedHandler(intents.navigateBack)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarPaddings(),
        contentAlignment = Alignment.TopStart
    ) {
        // Height of the floating panel in pixels. It starts at 0 before the panel's first
        // placement and keeps its last value after the panel is removed. It is passed as a lambda,
        // so it is read inside the spacer item rather than here.
        var bottomPanelHeight: Int by remember { mutableIntStateOf(0) }

        AccountInfoScaffold(
            modifier = Modifier.fillMaxWidth(),
        ) {
            populateMarketList(
                state = state,
                intents = intents,
                pagerState = pagerState,
                bottomPanelHeight = { bottomPanelHeight },
            )
        }

        // The panel also shows while the list is loading; it is hidden only when the empty-list
        // message is displayed.
        if (!state.showEmptyListMessage) {
            // onPlaced records the row's placed height, which sets the bottom spacer in the list.
            Row(
                modifier = Modifier
                    .onPlaced { bottomPanelHeight = it.size.height }
                    .align(Alignment.BottomCenter)
                    .background(brush = Brush.verticalGradient(*AppTheme.colors.gradientFloatPanelBottom.toTypedArray()))
                    .padding(horizontal = 16.dp)
            ) {
                // The weights split the row's width 60/40 between the sort and period buttons
                // after the 12 dp gap. The label is the string resource held by the selected sort
                // type.
                NeutralButton(
                    onClick = { intents.showSelector(SelectorType.Sort) },
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(vertical = 16.dp),
                    size = ButtonSize.Small,
                    content = {
                        Text(
                            text = stringResource(state.selectedSortType.value),
                            color = AppTheme.colors.contentAccent,
                            style = AppTheme.typography.subhead2
                        )
                    },
                )

                HSpacer(12.dp)

                // Uses the same layout as the sort button, with its label taken from the selected
                // period.
                NeutralButton(
                    onClick = {
                        intents.showSelector(SelectorType.Period)
                    },
                    modifier = Modifier
                        .weight(0.4f)
                        .padding(vertical = 16.dp),
                    size = ButtonSize.Small,
                    content = {
                        Text(
                            text = stringResource(state.selectedSortPeriod.value),
                            color = AppTheme.colors.contentAccent,
                            style = AppTheme.typography.subhead2
                        )
                    }
                )
            }
        }
        // One sheet serves both selectors: selectorType picks the content, and any dismissal calls
        // hideSelector.
        if (state.showBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = intents.hideSelector,
                content = {
                    when (state.selectorType) {
                        // Choosing a period is reported through changeSortPeriod; the sheet itself
                        // does not close here.
                        SelectorType.Period -> {
                            PeriodSelector(
                                state.selectedSortPeriod,
                                intents.changeSortPeriod
                            )
                        }

                        SelectorType.Sort -> {
                            SortTypeSelector(
                                state.selectedSortType,
                                intents.changeSortType
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * Appends the list items. A divider always comes first; after it the list holds either the full
 * tab content or a single empty-message or loader item, depending on instruments and
 * showEmptyListMessage.
 */
private fun LazyListScope.populateMarketList(
    state: ViewState,
    intents: ViewIntents,
    pagerState: PagerState,
    bottomPanelHeight: () -> Int,
) {
    item {
        RoundedHorizontalDivider()
    }
    when {
        // instruments is a map keyed by tab, so the list counts as non-empty once any tab has an
        // entry, even if the current tab has none.
        state.instruments.isNotEmpty() -> {
            item {
                // A tab is selected when it equals currentTab. Only the Favorite tab can carry a
                // badge, and only when favoritesCount is non-null, so a count of 0 still shows a
                // badge.
                TabRow(
                    state.visibleTabs,
                    { tab -> tab == state.currentTab },
                    { tab -> tab.title.resolveRef() },
                    { tab -> intents.changeTab(tab) },
                    badge = { tab ->
                        if (tab == MarketTab.Favorite && state.favoritesCount != null) {
                            TabRowBadge.Count(state.favoritesCount)
                        } else {
                            null
                        }
                    },
                )
            }

            item {
                // The item is always emitted but has no content unless the user mode is
                // Onboarding.
                if (LocalUserMode.current is UserMode.Onboarding) {
                    OnboardingUserModeBanner(Modifier.padding(horizontal = 16.dp))
                    VSpacer(16.dp)
                }
            }

            item {
                // Keyed on currentTab, so each tab change restarts the effect, cancels any
                // animation still running and scrolls to the new index. User swiping is disabled,
                // so this effect is the only thing that changes the page.
                LaunchedEffect(state.currentTab) {
                    pagerState.animateScrollToPage(MarketTab.entries.indexOf(state.currentTab))
                }
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    pageSpacing = 16.dp,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = false
                ) { page ->
                    val pageTab = MarketTab.entries[page]
                    // The when covers every MarketTab entry, so adding a tab requires a new branch
                    // here.
                    when (pageTab) {
                        MarketTab.AllMarket, MarketTab.Currency, MarketTab.Commodities, MarketTab.Crypto, MarketTab.Index -> {
                            // Analytics are keyed by category, not by tab, so a tab reads through
                            // toCategory; a missing key gives an empty list.
                            val topAnalytics: List<Analytics> = state
                                .analytics[pageTab.toCategory()]
                                ?.take(ANALYTICS_PREVIEW_COUNT) ?: emptyList()

                            val instrumentsPreviewPage = state.instruments[pageTab] ?: emptyList()
                            val leaders: List<InstrumentUi> = state
                                .leaders[pageTab] ?: emptyList()

                            MarketTabContent(
                                state.analyticsLoadState,
                                pageTab,
                                topAnalytics,
                                instrumentsPreviewPage,
                                leaders,
                                intents.openInstrumentDetails,
                                intents.openAllAnalytics,
                                intents.openAllInstruments,
                                intents.openAnalyticsDetails
                            )
                        }

                        // The Favorite page takes no leaders and no open-all-instruments callback,
                        // unlike the general market tabs.
                        MarketTab.Favorite -> {
                            val instrumentsPreviewPage = state.instruments[pageTab] ?: emptyList()
                            val topAnalytics = state
                                .analytics[pageTab.toCategory()]
                                ?.take(ANALYTICS_PREVIEW_COUNT)
                                ?: emptyList()

                            FavoritesTabContent(
                                state.analyticsLoadState,
                                topAnalytics,
                                instrumentsPreviewPage,
                                intents.openInstrumentDetails,
                                intents.openAllAnalytics,
                                intents.openAnalyticsDetails
                            )
                        }

                        // The Stocks page takes its preview from stockInstruments rather than from
                        // the per-tab instruments map.
                        MarketTab.Stocks -> {
                            val analyticsList = state
                                .analytics[pageTab.toCategory()]
                                ?.take(ANALYTICS_PREVIEW_COUNT) ?: emptyList()

                            val previewList = state
                                .stockInstruments

                            val leaders: List<InstrumentUi> = state
                                .leaders[pageTab] ?: emptyList()

                            StocksTabContent(
                                state.analyticsLoadState,
                                previewList,
                                leaders,
                                analyticsList,
                                intents.openInstrumentDetails,
                                intents.openAllAnalytics,
                                intents.openAllInstruments,
                                intents.openAnalyticsDetails
                            )
                        }
                    }
                }
            }
            // Converts the pixel height with the current density; for example, 168 px at density
            // 3.0 gives a 56 dp spacer.
            item {
                // Keeps the last item visible above the bottom selector panel
                VSpacer(with(LocalDensity.current) { bottomPanelHeight().toDp() })
            }
        }
        else -> {
            // Reached only when instruments is empty; showEmptyListMessage decides between the
            // empty message and the loader.
            if (state.showEmptyListMessage) {
                item {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                            .padding(horizontal = 16.dp, vertical = 80.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.empty_list_title),
                            color = AppTheme.colors.contentTertiary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.subhead1
                        )
                        Text(
                            text = stringResource(R.string.empty_list_subtitle),
                            color = AppTheme.colors.contentTertiary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.caption1
                        )
                    }
                }
            } else {
                // With no instruments and no empty-list flag, the data is treated as still
                // loading.
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularLoader()
                    }
                }
            }
        }
    }
}

/**
 * Entry point for the navigation flow. It renders the screen for the model and turns model events
 * into flow-engine calls.
 */
@Composable
public fun MarketMainScreen(
    arg: Boolean,
    // By default the view model is taken from the store, scoped to the current flow
    model: MarketMainViewModel = run {
      val store = LocalViewModelStore.current
      val flowKey = getFlowKey(LocalFlowProvider.current)
      remember(store) {
        // Cached per store instance; arg is passed through to the store when the model is looked
        // up or created.
        store.get(flowKey, MarketMainViewModel::class, false, arg) as MarketMainViewModel
      }
    }
): MarketResult? {
  // Read during composition so the event collector below can use it without touching composition
  // locals.
  val engine = LocalFlowEngine.current

  // MviScreen supplies the current state and intents from the model to the stateless screen.
  MviScreen(model) { state, intents ->
    MarketMainScreen(state, intents)
  }

  // Restarts when the model changes.
  LaunchedEffect(model) {
    // With collectLatest, a new event cancels handling of the previous one if it is still running.
    // Event types other than NavigateBack and ScreenResult are ignored.
    model.screenEvents
        .collectLatest { event ->
          when (event) {
            is NavigateBack -> engine.navigateBack()
            is ScreenResult -> engine.accept(event)
          }
        }
  }

  // Always returns null; results reach the caller only through engine.accept.
  return null
}
