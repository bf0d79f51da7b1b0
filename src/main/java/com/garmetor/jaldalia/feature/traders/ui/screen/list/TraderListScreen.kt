/*
 * Renders the traders list screen with Jetpack Compose. An outer lazy column holds a category tab
 * row pinned at the top and a single full-viewport item that animates between categories. For the
 * selected category, that item shows a loader, an error message, an empty notice, or an inner lazy
 * column of trader cards with paging. All of it is driven by ViewState, and user actions are
 * reported through ViewIntents. TraderListScreen gets its view model from the view model store for
 * the current flow key, renders it through MviScreen and forwards the model's screen events to the
 * flow engine, while the indicator modifier overlays a dot on the filter icon when filters are
 * applied.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.trade.ui.entity.CardView
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.ui.component.ListErrorMessage
import com.garmetor.jaldalia.feature.traders.ui.component.TraderCard
import com.garmetor.jaldalia.feature.traders.ui.component.TraderCardMini
import com.garmetor.jaldalia.feature.traders.ui.component.innerListNestedScrollConnection
import com.garmetor.jaldalia.feature.traders.ui.screen.list.mapper.titleRes
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.NeutralButton
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextWithIcon
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.compose.enumAnimationSpec
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.uikit.R as UikitR

/**
 * Shown when a category loaded successfully but holds no traders; the Favorite category gets its
 * own explanatory message, and every other category shares the general one.
 */
@Composable
private fun EmptyTraderListContent(
    category: TradersCategory,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.empty),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.headline5,
            textAlign = TextAlign.Center
        )
        VSpacer(12.dp)
        Text(
            text = if (category == TradersCategory.Favorite) {
                stringResource(R.string.traders_list_favoritesEmptyMessage)
            } else {
                stringResource(R.string.traders_list_tradersEmptyMessage)
            },
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Sort and period buttons in one row: the sort button takes weight 1f, so it stretches over the
 * width the period button leaves, while the period button keeps its content width and the 12dp
 * spacing sits between them.
 */
@Composable
private fun FavoriteTradersFloatingButtons(
    sort: Sort,
    period: Period,
    onSort: () -> Unit,
    onPeriod: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        NeutralButton(
            onClick = onSort,
            modifier = Modifier.weight(1f),
            size = ButtonSize.Small,
        ) {
            Text(stringResource(sort.titleRes))
        }
        NeutralButton(
            onClick = onPeriod,
            size = ButtonSize.Small,
        ) {
            Text(stringResource(period.titleRes))
        }
    }
}

/**
 * The default view model is resolved from composition locals, and state and intents come from
 * MviScreen. Navigation happens only through the collected screen events, so the function always
 * returns null.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun TraderListScreen(
    model: TraderListViewModel = run {
        val viewModelStore = LocalViewModelStore.current
        val listFlowKey = LocalFlowProvider.current.flowKey
        // The lookup is cached per store instance, so a new flow key with the same store keeps
        // returning the cached model. The result is cast, so a different type stored under this
        // key throws ClassCastException.
        remember(viewModelStore) {
            viewModelStore.get(listFlowKey, TraderListViewModel::class, false) as TraderListViewModel
        }
    },
): TradersResult? {
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        BoxWithConstraints {
            val lazyListState = rememberLazyListState()
            LazyColumn(state = lazyListState) {
                // Bottom padding is zero here, so the loader, error, empty and list layouts get no
                // extra space at the bottom.
                traderList(state, intents, lazyListState, maxHeight, 0.dp)
            }
        }
    }
    // This restarts when the model changes. A newer event cancels handling of the previous one if
    // it is still running.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { result ->
                when (result) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(result)
                }
            }
    }
    return null
}

/**
 * Same layout as the favorites row, but the first button opens filters and carries the
 * applied-filters dot on its icon instead of showing the sort title.
 */
@Composable
private fun TradersFloatingButtons(
    period: Period,
    filtersApplied: Boolean,
    onFilter: () -> Unit,
    onPeriod: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        NeutralButton(
            onClick = onFilter,
            modifier = Modifier.weight(1f),
            size = ButtonSize.Small,
        ) {
            // When filtersApplied is false, the modifier comes back unchanged, so the icon draws
            // without any overlay.
            val indicator = Modifier.indicator(
                AppTheme.colors.contentNegative,
                AppTheme.colors.surfaceLayer1,
                filtersApplied
            )
            TextWithIcon(
                stringResource(R.string.traders_filters_title),
                UikitR.drawable.ic_filter_20,
                iconModifier = indicator,
            )
        }
        NeutralButton(
            onClick = onPeriod,
            size = ButtonSize.Small,
        ) {
            Text(stringResource(period.titleRes))
        }
    }
}

// Draws a dot with a surrounding border near the top end of the content
@Stable
private fun Modifier.indicator(
    indicatorColor: Color,
    borderColor: Color,
    enabled: Boolean,
): Modifier {
    return if (enabled) {
        this.drawWithCache {
            // Offsets are relative to the icon's top-left corner, 19.5dp to the right and 0.5dp
            // above its top edge, so the dot overhangs the upper edge. Inside drawWithCache, these
            // pixel values are recalculated only when size or density changes, not on every draw.
            val indicatorCenter = Offset(19.5.dp.toPx(), -0.5.dp.toPx())
            val borderRadius = 6.dp.toPx()
            val indicatorRadius = 4.dp.toPx()
            onDrawWithContent {
                drawContent()
                // The 6dp border circle is drawn first and the 4dp dot over it at the same centre,
                // which leaves a 2dp ring (6 minus 4) in borderColor around the dot.
                drawCircle(borderColor, borderRadius, indicatorCenter)
                drawCircle(indicatorColor, indicatorRadius, indicatorCenter)
            }
        }
    } else {
        this
    }
}

/**
 * Builds the outer list, where the first item is the sticky tab row and the second the category
 * content; their fixed string keys keep both items' identities stable across recompositions.
 */
private fun LazyListScope.traderList(
    state: ViewState,
    intents: ViewIntents,
    lazyListState: LazyListState,
    maxHeight: Dp,
    bottomPadding: Dp,
) {
    stickyHeader(key = "trader list tab row") {
        TabRow(
            TradersCategory.entries,
            { category -> category == state.selectedCategory },
            { category -> stringResource(category.titleRes) },
            { category -> intents.changeTab(category) },
            Modifier.background(AppTheme.colors.surfaceBackground),
            badge = { category ->
                if (category == TradersCategory.Favorite && state.favoriteCount != null) {
                    TabRowBadge.Count(state.favoriteCount)
                } else {
                    null
                }
            },
        )
    }
    item(key = "trader category pager") {
        // fillParentMaxSize makes the content as tall as the outer list's viewport, so the inner
        // list scrolls inside it instead of growing the outer column.
        AnimatedContent(
            targetState = state.selectedCategory,
            modifier = Modifier.fillParentMaxSize(),
            transitionSpec = enumAnimationSpec(),
            label = "trader category animation",
        ) { category ->
            val categoryState by rememberUpdatedState(state.traderStates.getValue(category))
            LceContent(
                categoryState.loadState,
                {
                    // Loader branch: centred horizontally with 76dp top padding, plus
                    // bottomPadding below.
                    Box(
                        modifier = Modifier
                            .padding(16.dp, 76.dp, 16.dp, 16.dp)
                            .padding(bottom = bottomPadding)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularLoader()
                    }
                },
                { error ->
                    val message by rememberUpdatedState(error.error.message)
                    // Error branch uses the same paddings as the loader and shows the message
                    // taken from the error's wrapped error.
                    ListErrorMessage(
                        message,
                        Modifier
                            .padding(16.dp, 76.dp, 16.dp, 16.dp)
                            .padding(bottom = bottomPadding)
                            .fillMaxWidth(),
                    )
                },
                {
                    val isEmpty by rememberUpdatedState(categoryState.traders.isEmpty())
                    if (isEmpty) {
                        // The empty notice sits lower than the loader and error, at 112dp from the
                        // top.
                        EmptyTraderListContent(
                            category,
                            Modifier
                                .padding(16.dp, 112.dp, 16.dp, 16.dp)
                                .padding(bottom = bottomPadding)
                                .fillMaxWidth(),
                        )
                    } else {
                        val listState = rememberLazyListState()
                        val tradersCount by rememberUpdatedState(categoryState.traders.size)
                        // The inner list keeps its own scroll state, which ListBottomWatcher
                        // receives together with the current trader count and the callback that
                        // requests this category's next page.
                        ListBottomWatcher(listState, tradersCount, { intents.loadNextPage(category) })
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .innerListNestedScrollConnection(maxHeight, lazyListState),
                            state = listState,
                            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, bottomPadding),
                        ) {
                            val traders = categoryState.traders
                            itemsIndexed(traders) { index, trader ->
                                when (state.cardView) {
                                    is CardView.Full -> {
                                        // A 16dp spacer comes before every full card except the
                                        // first; three cards, for example, give two gaps.
                                        if (index != 0) {
                                            VSpacer(16.dp)
                                        }
                                        TraderCard(
                                            trader,
                                            state.cardView.chart,
                                            state.cardView.indicators,
                                            state.cardView.controls,
                                            { intents.openTrader(trader) },
                                            { intents.copyTrader(trader) },
                                            { intents.stopCopyingTrader(trader) },
                                            { intents.configureCopying(trader) },
                                        )
                                    }
                                    is CardView.Minified -> {
                                        TraderCardMini(
                                            trader,
                                            Modifier
                                                .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                                .clickable { intents.openTrader(trader) }
                                                .fillMaxWidth(),
                                        )
                                    }
                                    // With no card view set, trader rows render nothing, but the
                                    // trailing next-page item below still appears.
                                    null -> Unit
                                }
                            }
                            // The trailing item after all traders shows the next-page loading
                            // state and gets the same next-page callback for this category.
                            item {
                                NextPageLoadingState(
                                    categoryState.nextPageLoadingState,
                                    { intents.loadNextPage(category) },
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}
