/*
 * Builds the body of each market tab as a vertical stack. The stack holds an optional horizontal
 * strip of highlight cards, then ContentCards listing instruments row by row, then, for registered
 * users only, an analytics block chosen by the ContentLoadState. The tab functions keep no state:
 * they draw the lists they are given and pass user actions out through their callbacks (symbol
 * taps, per-category "all" taps, analytics item taps and analytics title taps). Every instrument
 * list uses the same row treatment: unavailable instruments are dimmed and each row after the
 * first gets a top divider. An empty list, or an empty map on the stocks tab, swaps in a message
 * instead of a card.
 */
package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ContentCard
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.component.InstrumentCard
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop

/**
 * The Column is at least 340.dp tall and centers its single caption both ways, so the short text
 * sits in the middle of that space.
 */
@Composable
internal fun emptyFavoritesContent() {
    Column(
        modifier = Modifier
            .heightIn(min = 340.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.market_empty_favorites_analytics),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.caption1
        )
    }
}

@Composable
internal fun placeholderContent() {
    // Empty
}

@Composable
internal fun favoriteTitleContent() {
    ContentCard.Title(
        title = stringResource(R.string.analyticsTitle_favorite)
    )
}

/**
 * Stands in for the favorites instrument card when the list is empty. The 104.dp vertical padding,
 * not the text, sets most of its height, and fillMaxWidth with TextAlign.Center keeps wrapped
 * lines centered.
 */
@Composable
private fun EmptyStateFavoriteInstruments() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 104.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.instruments_empty_favorites_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.caption1,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Favorites tab: one card of favorite instruments or the empty-state block, followed by the
 * analytics section for registered users. Unlike the other two tabs it has no highlights strip,
 * and its outer Column applies the 16.dp side padding itself.
 */
@Composable
fun FavoritesTabContent(
    state: ContentLoadState,
    analytics: List<Analytics>,
    instruments: List<InstrumentUi>,
    onSymbolClick: (Symbol) -> Unit,
    onRetry: () -> Unit,
    onAnalyticsClick: (Analytics) -> Unit,
    modifier: Modifier = Modifier,
    ) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title slot is an empty lambda, so the favorites card has no header and no "all"
        // button.
        if (instruments.isNotEmpty()) {
            ContentCard(
                modifier = Modifier.fillMaxWidth(),
                title = {},
                content = {
                    instruments.forEachIndexed { index, item ->
                        val isUnavailable = item.available is TradingAvailability.Unavailable
                        // Rows whose availability is TradingAvailability.Unavailable are drawn at
                        // 0.4 alpha. dividerTop is enabled only for index != 0, so with three
                        // items dividers sit above the second and third rows and never above the
                        // first.
                        InstrumentCard(
                            item,
                            { onSymbolClick(item.symbol) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .alpha(if (isUnavailable) 0.4f else 1f)
                                .dividerTop(AppTheme.colors.borderRegular, index != 0),
                        )
                    }
                },
            )
        } else {
            // With no favorite instruments the analytics section below still renders, because it
            // depends only on user mode and state.
            EmptyStateFavoriteInstruments()
        }
        // LocalUserMode is read from the composition, so any mode other than Registered skips both
        // the analytics block and its 16.dp spacer. A change in the provided mode recomposes this
        // branch.
        if (LocalUserMode.current is UserMode.Registered) {
            VSpacer(16.dp)

            // Error shows the error's message in an ErrorCard, Loading shows ShimmerBox and Ready
            // shows analytics. Any other ContentLoadState draws nothing here.
            when (state) {
                is ContentLoadState.Error -> {
                    ErrorCard(state.error.message)
                }

                ContentLoadState.Loading -> {
                    ShimmerBox()
                }

                ContentLoadState.Ready -> {
                    // With Ready but no analytics, an empty ContentCard with no title and no
                    // content is drawn rather than nothing.
                    if (analytics.isEmpty()) {
                        ContentCard(
                            modifier = Modifier.fillMaxWidth(),
                            title = {},
                        ) {
                        }

                    } else {
                        // onRetry is wired to the card's title click, and each item click is
                        // forwarded unchanged to onAnalyticsClick.
                        AnalyticsCard(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(R.string.analyticsTitle_favorite),
                            items = analytics,
                            onTitleClick = onRetry,
                            onItemClick = onAnalyticsClick,
                        )
                    }
                }

                else -> {}
            }
        }
        // This trailing spacer is added for every user mode, so the tab always ends with 16.dp
        // below its last block.
        VSpacer(16.dp)
    }
}

/**
 * Market tab for one MarketTab category: an optional highlights strip, then the category's
 * instrument card, then analytics titled per tab. The card header's "all" button always reports
 * StockType.Default, whatever the tab.
 */
@Composable
fun MarketTabContent(
    state: ContentLoadState,
    tab: MarketTab,
    analytics: List<Analytics>,
    instruments: List<InstrumentUi>,
    highlights: List<InstrumentUi>,
    onSymbolClick: (Symbol) -> Unit,
    onRetry: () -> Unit,
    onStockTypeClick: (StockType) -> Unit,
    onAnalyticsClick: (Analytics) -> Unit,
    modifier: Modifier = Modifier,
    ) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The strip and its 16.dp spacer appear only when there is at least one highlight. The
        // outer Column has no horizontal padding, so the LazyRow scrolls edge to edge while
        // contentPadding keeps the first and last cards 16.dp from the edges.
        if (highlights.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The trailing lambda is the card's click action; it captures item, so each card
                // reports its own symbol.
                items(highlights) { item ->
                    InstrumentsHighlightsCard(state = item) {
                        onSymbolClick(item.symbol)
                    }
                }
            }
            VSpacer(16.dp)
        }
        // Everything below the strip sits in an inner Column with 16.dp side padding, which lines
        // the cards up with the strip's content padding.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (instruments.isNotEmpty()) {
                ContentCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = {
                        ContentCard.TitleWithAllButton(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            title = when (tab) {
                                // Tabs missing from this list fall to else and get an empty header
                                // string. Going by the exhaustive analytics title list below,
                                // those tabs are Favorite and Stocks.
                                MarketTab.AllMarket -> stringResource(R.string.allMarket)
                                MarketTab.Crypto -> stringResource(R.string.market_widget_title_crypto)
                                MarketTab.Currency -> stringResource(R.string.market_widget_title_currency)
                                MarketTab.Commodities -> stringResource(R.string.market_widget_title_commodities)
                                MarketTab.Index -> stringResource(R.string.market_widget_title_index)
                                else -> ""
                            },
                            onAllClick = { onStockTypeClick(StockType.Default) },
                        )
                    },
                    content = {
                        instruments.forEachIndexed { index, item ->
                            val isUnavailable = item.available is TradingAvailability.Unavailable
                            InstrumentCard(
                                item,
                                { onSymbolClick(item.symbol) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .alpha(if (isUnavailable) 0.4f else 1f)
                                    .dividerTop(AppTheme.colors.borderRegular, index != 0),
                            )
                        }
                    },
                )
            } else {
                // An empty instrument list shows CategoryUnavailableMessage instead of the card,
                // and the analytics section below still renders.
                CategoryUnavailableMessage(Modifier.fillMaxWidth())
            }
            if (LocalUserMode.current is UserMode.Registered) {
                VSpacer(16.dp)
                // Same three-way choice as on the favorites tab, except that Ready always draws
                // AnalyticsCard, even for an empty analytics list.
                when (state) {
                    is ContentLoadState.Error -> {
                        ErrorCard(state.error.message)
                    }

                    ContentLoadState.Loading -> {
                        ShimmerBox()
                    }

                    ContentLoadState.Ready -> {
                        AnalyticsCard(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(
                                when (tab) {
                                    // This when is an expression with no else, so it must cover
                                    // every MarketTab value. A new tab value needs a title
                                    // resource here, while the header when above would fall back
                                    // to an empty string.
                                    MarketTab.AllMarket -> R.string.analyticsTitle_allMarket
                                    MarketTab.Crypto -> R.string.analyticsTitle_crypto
                                    MarketTab.Currency -> R.string.analyticsTitle_currency
                                    MarketTab.Commodities -> R.string.analyticsTitle_commodities
                                    MarketTab.Index -> R.string.analyticsTitle_index
                                    MarketTab.Favorite -> R.string.analyticsTitle_favorite
                                    MarketTab.Stocks -> R.string.analyticsTitle_stocks
                                }
                            ),
                            items = analytics,
                            onTitleClick = onRetry,
                            onItemClick = onAnalyticsClick,
                        )
                    }

                    else -> {}
                }
            }
            // The trailing spacer stays inside the padded Column and is added for every user mode.
            VSpacer(16.dp)
        }
    }
}

/**
 * Stocks tab: a strip of stock highlight cards, one card per exchange taken from map, then
 * analytics. The instruments list feeds only the strip, and the map's keys decide which exchange
 * cards appear.
 */
@Composable
fun StocksTabContent(
    state: ContentLoadState,
    map: Map<StockType, List<InstrumentUi>>,
    instruments: List<InstrumentUi>,
    analytics: List<Analytics>,
    onSymbolClick: (Symbol) -> Unit,
    onRetry: () -> Unit,
    onStockTypeClick: (StockType) -> Unit,
    onAnalyticsClick: (Analytics) -> Unit,
    modifier: Modifier = Modifier,
    ) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty instruments list removes both the strip and its spacer; the exchange cards
        // below are unaffected.
        if (instruments.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each HighlightsStockCard's action reports the symbol of the instrument it shows.
                items(instruments) { item ->
                    HighlightsStockCard(
                        instrument = item,
                        action = {
                            onSymbolClick(item.symbol)
                        },
                    )
                }
            }
            VSpacer(16.dp)
        }
        // Unlike the market tab, this inner Column also fills the width, so the exchange cards and
        // message span the padded width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // An empty map shows the unavailable message. A non-empty map whose lists are all
            // empty, or that holds only Default, draws neither exchange cards nor the message, so
            // nothing appears before analytics.
            if (map.isNotEmpty()) {
                // Cards follow the map's own iteration order, not the order of the branches below;
                // for a LinkedHashMap, for example, that is insertion order.
                map.forEach { entry ->
                    when (entry.key) {
                        // Default entries are skipped, so their instruments never appear on this
                        // tab.
                        StockType.Default -> {}
                        StockType.NYSE -> {
                            // The local instruments shadows the parameter, so these rows come from
                            // this exchange's list and not from the highlights list.
                            val instruments = entry.value
                            if (instruments.isNotEmpty()) {
                                // The "all" button reports entry.key, so tapping it on this card
                                // calls onStockTypeClick with StockType.NYSE.
                                ContentCard(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = {
                                        ContentCard.TitleWithAllButton(
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                            title = stringResource(R.string.market_widget_title_cfdNyse),
                                            onAllClick = { onStockTypeClick(entry.key) },
                                        )
                                    },
                                    content = {
                                        if (instruments.isNotEmpty()) {
                                            instruments.forEachIndexed { index, item ->
                                                val isUnavailable = item.available is TradingAvailability.Unavailable
                                                InstrumentCard(
                                                    item,
                                                    { onSymbolClick(item.symbol) },
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .alpha(if (isUnavailable) 0.4f else 1f)
                                                        .dividerTop(AppTheme.colors.borderRegular, index != 0),
                                                )
                                            }
                                        }
                                    },
                                )
                                // Each exchange card ends with its own 16.dp spacer, and an empty
                                // list skips both the card and the spacer.
                                VSpacer(16.dp)
                            }
                        }

                        // Same layout as the NYSE branch, using the NASDAQ title resource and
                        // reporting StockType.NASDAQ from its "all" button.
                        StockType.NASDAQ -> {
                            val instruments = entry.value
                            if (instruments.isNotEmpty()) {
                                ContentCard(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = {
                                        ContentCard.TitleWithAllButton(
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                            title = stringResource(R.string.market_widget_title_cfdNasdaq),
                                            onAllClick = { onStockTypeClick(entry.key) },
                                        )
                                    },
                                    content = {
                                        instruments.forEachIndexed { index, item ->
                                            val isUnavailable = item.available is TradingAvailability.Unavailable
                                            InstrumentCard(
                                                item,
                                                { onSymbolClick(item.symbol) },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .alpha(if (isUnavailable) 0.4f else 1f)
                                                    .dividerTop(AppTheme.colors.borderRegular, index != 0),
                                            )
                                        }
                                    },
                                )
                                VSpacer(16.dp)
                            }
                        }

                        // Same layout again, using the cfdEpa title resource and reporting
                        // StockType.EU.
                        StockType.EU -> {
                            val instruments = entry.value
                            if (instruments.isNotEmpty()) {
                                ContentCard(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = {
                                        ContentCard.TitleWithAllButton(
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                            title = stringResource(R.string.market_widget_title_cfdEpa),
                                            onAllClick = { onStockTypeClick(entry.key) },
                                        )
                                    },
                                    content = {
                                        instruments.forEachIndexed { index, item ->
                                            val isUnavailable = item.available is TradingAvailability.Unavailable
                                            InstrumentCard(
                                                item,
                                                { onSymbolClick(item.symbol) },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .alpha(if (isUnavailable) 0.4f else 1f)
                                                    .dividerTop(AppTheme.colors.borderRegular, index != 0),
                                            )
                                        }
                                    },
                                )
                                VSpacer(16.dp)
                            }
                        }

                        // Same layout again, using the cfdHkex title resource and reporting
                        // StockType.HKEX.
                        StockType.HKEX -> {
                            val instruments = entry.value
                            if (instruments.isNotEmpty()) {
                                ContentCard(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = {
                                        ContentCard.TitleWithAllButton(
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                            title = stringResource(R.string.cfdHkex),
                                            onAllClick = { onStockTypeClick(entry.key) },
                                        )
                                    },
                                    content = {
                                        instruments.forEachIndexed { index, item ->
                                            val isUnavailable = item.available is TradingAvailability.Unavailable
                                            InstrumentCard(
                                                item,
                                                { onSymbolClick(item.symbol) },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .alpha(if (isUnavailable) 0.4f else 1f)
                                                    .dividerTop(AppTheme.colors.borderRegular, index != 0),
                                            )
                                        }
                                    },
                                )
                                VSpacer(16.dp)
                            }
                        }
                    }
                }
            } else {
                // This spacer pairs with the message so the gap before analytics matches the gap
                // after each exchange card.
                CategoryUnavailableMessage(Modifier.fillMaxWidth())
                VSpacer(16.dp)
            }
            // Unlike the other tabs there is no VSpacer before the analytics block. Its top gap
            // comes from the trailing spacer of the last exchange card or of the message.
            if (LocalUserMode.current is UserMode.Registered) {
                when (state) {
                    is ContentLoadState.Error -> {
                        ErrorCard(state.error.message)
                    }

                    ContentLoadState.Loading -> {
                        ShimmerBox()
                    }

                    ContentLoadState.Ready -> {
                        // Ready always uses the stocks analytics title, whichever exchange cards
                        // were drawn above, and shows the card even when analytics is empty.
                        AnalyticsCard(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(R.string.analyticsTitle_stocks),
                            items = analytics,
                            onTitleClick = onRetry,
                            onItemClick = onAnalyticsClick,
                        )
                    }

                    else -> {}
                }
            }
            // The trailing spacer is added for every user mode and ends the padded Column.
            VSpacer(16.dp)
        }
    }
}
