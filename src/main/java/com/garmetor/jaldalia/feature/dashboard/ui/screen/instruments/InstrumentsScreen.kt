/*
 * Shows a titled card of instrument lists split into tabs, where a tab row and a horizontal pager
 * stay in step, and connects it to an MVI view model. InstrumentsScreen takes state from the view
 * model through MviScreen and passes it to InstrumentsCard, whose clicks go back as view model
 * actions. The caller holds the selected tab: tapping a tab or swiping to a page only reports the
 * new tab, and the pager then animates to whatever tab the state holds. Screen events from the
 * view model become flow navigation or results.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R as CoreR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.dashboard.ui.component.EmptyFavoriteMessage
import com.garmetor.jaldalia.feature.dashboard.ui.component.EmptyListMessage
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.trade.ui.component.InstrumentCard
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Stateless card: currentTab and instruments come in from the caller, and onTabClick is the only
 * way the selected tab changes, whether from a tab tap or a swipe.
 */
@Composable
fun InstrumentsCard(
    currentTab: InstrumentsTab,
    instruments: Map<InstrumentsTab, List<InstrumentUi>>,
    onInstrumentClick: (InstrumentUi) -> Unit,
    onTabClick: (InstrumentsTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(CoreR.string.instruments),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        VSpacer(8.dp)
        Text(
            text = stringResource(CoreR.string.instruments_subtitle),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        VSpacer(16.dp)

        SurfaceDivider()

        TabRow(
            tabs = InstrumentsTab.entries,
            isSelected = { it == currentTab },
            tabTitle = { stringResource(it.titleRes) },
            onTabClick = onTabClick,
            badge = { item ->
                when (item) {
                    // The Favorites badge counts that tab's list, and a tab missing from the map
                    // counts as 0. All other tabs get no badge.
                    InstrumentsTab.Favorites -> TabRowBadge.Count(
                        instruments[item].orEmpty().size,
                    )

                    else -> null
                }
            },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )

        // Page indices match InstrumentsTab.entries one to one, so entries[page] below always
        // lands on a tab; for example, the third entry is page 2.
        val pagerState = rememberPagerState(
            initialPage = InstrumentsTab.entries.indexOf(currentTab),
            pageCount = { InstrumentsTab.entries.size },
        )

        // Restarts whenever currentTab changes and cancels any scroll still running for the old
        // tab, so the pager follows tab taps and state changes.
        LaunchedEffect(currentTab) {
            pagerState.animateScrollToPage(InstrumentsTab.entries.indexOf(currentTab))
        }

        // Reports a page the user settled on by swiping, so the selected tab follows the pager.
        val currentTabState = rememberUpdatedState(currentTab)
        val onTabClickState = rememberUpdatedState(onTabClick)
        // Keyed on pagerState alone, so collection survives recomposition, and the updated states
        // give it the latest tab and callback. When the pager settles after an animation started
        // above, the settled tab equals currentTab and nothing is reported, which keeps the two
        // effects from driving each other in a loop.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.settledPage }.collect { page ->
                val settledTab = InstrumentsTab.entries[page]
                if (settledTab != currentTabState.value) onTabClickState.value(settledTab)
            }
        }

        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page: Int ->
            val pageTab = InstrumentsTab.entries[page]
            // A tab absent from the map is treated as an empty list and gets the empty message
            // instead of a list.
            val items = remember(instruments, pageTab) { instruments[pageTab].orEmpty() }

            if (items.isEmpty()) {
                when (pageTab) {
                    // Favorites gets its own empty message, and every other tab shares the generic
                    // one.
                    InstrumentsTab.Favorites -> EmptyFavoriteMessage(
                        message = stringResource(CoreR.string.instruments_empty_favorites_subtitle),
                        modifier = Modifier
                            .fillMaxSize(),
                    )

                    else -> EmptyListMessage(
                        modifier = Modifier
                            .fillMaxSize(),
                    )
                }
            } else {
                // Spacer items pad the list by 8dp at the top and 16dp at the bottom inside the
                // scroll, so they scroll away with the cards.
                LazyColumn {
                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    // Keys are the instrument symbols, so symbols must be unique within one tab's
                    // list, since LazyColumn rejects duplicate keys. Each card after the first
                    // draws a top divider, which separates neighbouring cards without a line above
                    // the group.
                    itemsIndexed(
                        items = items,
                        key = { _, item -> item.symbol },
                    ) { index: Int, item: InstrumentUi ->
                        InstrumentCard(
                            ui = item,
                            onClick = { onInstrumentClick(item) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .surface(
                                    color = AppTheme.colors.surfaceLayer1,
                                    // Only the outer corners of the group are rounded
                                    shape = remember(index, items.size) {
                                        // The single-item case must come first, because index 0 is
                                        // then also the last index. With three items, index 0
                                        // rounds the top, index 1 is a plain rectangle and index 2
                                        // rounds the bottom.
                                        when {
                                            items.size == 1 -> {
                                                RoundedCornerShape(16.dp)
                                            }

                                            index == 0 -> {
                                                RoundedCornerShape(
                                                    topStart = 16.dp,
                                                    topEnd = 16.dp,
                                                )
                                            }

                                            index == items.lastIndex -> {
                                                RoundedCornerShape(
                                                    bottomStart = 16.dp,
                                                    bottomEnd = 16.dp,
                                                )
                                            }

                                            else -> {
                                                RectangleShape
                                            }
                                        }
                                    },
                                )
                                .dividerTop(
                                    color = AppTheme.colors.borderRegular,
                                    enabled = index != 0,
                                ),
                        )
                    }

                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Screen entry point: resolves its view model, draws the card from the view model's state and
 * forwards its screen events to the flow engine. It always returns null.
 */
@Composable
internal fun InstrumentsScreen(
    tab: InstrumentsTab,
    viewModel: InstrumentsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The view model is looked up in the store under the current flow key, with tab passed
        // along. It is remembered per store, so later recompositions reuse the same instance.
        remember(store) {
            store.get(flowKey, InstrumentsViewModel::class, false, tab) as InstrumentsViewModel
        }
    },
): String? {
    // The card's currentTab comes only from state, so taps and swipes reach the screen only
    // through action.selectInstrumentsTab.
    MviScreen(viewModel) { state, action ->
        InstrumentsCard(
            currentTab = state.currentInstrumentsTab,
            instruments = state.instruments,
            onInstrumentClick = action.openInstrument,
            onTabClick = action.selectInstrumentsTab,
        )
    }

    // Read here in composition, because a composition local can't be read inside the coroutine
    // below.
    val flowEngine = LocalFlowEngine.current

    // Collection lives as long as this view model instance. Every event is handled, even one
    // equal to the one just before it. collectLatest cancels unfinished handling of the previous
    // event when a new one arrives.
    LaunchedEffect(viewModel) {
        viewModel.screenEvents
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> {
                        // Leaves the current flow step through the flow engine.
                        flowEngine.navigateBack()
                    }

                    is ScreenResult -> {
                        // Hands the result to the flow engine. Events of any other type match no
                        // branch and are ignored.
                        flowEngine.accept(screenEvent)
                    }
                }
            }
    }

    return null
}
