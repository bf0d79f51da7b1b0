/*
 * Renders an instrument's details section, which is a market-sentiment card, a signals card, or a
 * "no data" placeholder when neither is available. InstrumentOverview passes the sentiment to
 * MarketSentiment and passes the signal, icon and period to Signals. Signals shows period tabs
 * above a pager, and each pager page holds a SignalSummary plus a two-column grid of Indicator
 * rows built by Signal. Period selection is hoisted: a tab click only reports the period through
 * onPeriodSelected, and the caller must pass the new selectedPeriod back in before the tabs and
 * pager move. Indicator titles come from a fixed key table and fall back to the raw key.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_TIME_FORMATTER_HOURS_MINUTES
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentSentiment
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.ProgressBar
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R

/**
 * Entry point of the section. Both cards are optional and are drawn independently, in this order,
 * with 16dp between them. The placeholder appears only when both inputs are null.
 */
@Composable
fun InstrumentOverview(
    sentiment: InstrumentSentiment?,
    signal: Signal?,
    icon: SeparatedIcon?,
    selectedPeriod: SignalsFilter.Period,
    onPeriodSelected: (SignalsFilter.Period) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(),
    ) {
        sentiment?.let { MarketSentiment(it) }
        signal?.let { Signals(it, icon, selectedPeriod, onPeriodSelected) }
        // Without this check, an instrument with no sentiment and no signal would render an empty
        // column with nothing to tell the user.
        if (sentiment == null && signal == null) {
            NoDataMessage(Modifier.fillMaxWidth())
        }
    }
}

/**
 * Card that compares the sell share with the buy share as one bar plus two caption labels.
 */
@Composable
private fun MarketSentiment(sentiment: InstrumentSentiment) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp))
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.marketSentiment),
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentPrimary
        )
        VSpacer(12.dp)
        // The filled part is the sell share, drawn in the negative color, and the rest of the bar
        // uses the positive color. toInt truncates, so a sellTrend of 37.9 fills 37 of the 100
        // units. Nothing here checks that sellTrend and buyTrend add up to 100, so the bar follows
        // sellTrend alone.
        ProgressBar(
            total = 100,
            progress = sentiment.sellTrend.toInt(),
            backgroundColor = AppTheme.colors.contentPositive,
            progressColor = AppTheme.colors.contentNegative,
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
        )
        VSpacer(4.dp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Sell label on the left and buy label on the right, matching the order of the bar's
            // segments.
            Text(
                text = sentiment.sellTrend.formatPercent() + " " + stringResource(R.string.sale),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
            WSpacer()
            Text(
                text = sentiment.buyTrend.formatPercent() + " " + stringResource(R.string.purchase),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }
    }
}

/**
 * The 90dp vertical padding gives the placeholder a fixed height, so the empty state keeps a
 * similar footprint to the cards it replaces.
 */
@Composable
private fun NoDataMessage(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.padding(vertical = 90.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.noDataToDisplay),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Maps a known indicator key to its localized title. Matching is exact and case-sensitive, so
 * "MACD" or any unlisted key returns null.
 */
@StringRes
private fun getIndicatorTitleRes(indicator: String): Int? = when (indicator) {
    "ma10" -> R.string.indicator_ma10
    "ma20" -> R.string.indicator_ma20
    "ma50" -> R.string.indicator_ma50
    "ma100" -> R.string.indicator_ma100
    "macd" -> R.string.indicator_macd
    "bbands" -> R.string.indicator_bbands
    "williams" -> R.string.indicator_williams
    "ichimoku" -> R.string.indicator_ichimoku
    "zigzag" -> R.string.indicator_zigzag
    "stochastic" -> R.string.indicator_stochastic
    else -> null
}

/**
 * One indicator cell: its title over a six-segment strength bar. The entry value is the
 * indicator's score, where negative means sell and positive means buy.
 */
@Composable
private fun Indicator(
    entry: Map.Entry<String, Int>,
    horizontalAlignment: Alignment.Horizontal,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = horizontalAlignment,
        modifier = modifier.padding(vertical = 8.dp),
    ) {
        // If no title resource matches the key, the raw key is shown so the cell is never blank.
        val title = getIndicatorTitleRes(entry.key)?.let { stringResource(it) }
        Text(
            text = title ?: entry.key,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentPrimary,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // j runs 0..5 and maps to index -3, -2, -1, 1, 2, 3, which skips 0. The first three
            // segments form the sell half and the last three form the buy half.
            for (j in 0 until 6) {
                // Segments represent the values -3..-1 and 1..3
                val index = if (j < 3) j - 3 else j - 2
                val color = when {
                    // Sell segments light from the center outward. For a value of -2, index -3
                    // fails (-2 <= -3 is false), while -2 and -1 pass, so the two segments nearest
                    // the center turn negative. Any value at or below -3 lights all three.
                    index < 0 && entry.value <= index -> AppTheme.colors.surfaceLayerNegative
                    // Buy segments light from the center outward for 1..value. A value of 2 lights
                    // indices 1 and 2. A value of 0 lights nothing, and a value of 5 lights all
                    // three.
                    index in 1..entry.value -> AppTheme.colors.surfaceLayerPositive
                    else -> AppTheme.colors.surfaceLayerTranslucent
                }
                Box(
                    modifier = Modifier
                        .height(2.dp)
                        .weight(1f)
                        .surface(
                            color = color,
                            shape = RoundedCornerShape(4.dp))
                )
            }
        }
    }
}

/**
 * Lays out all indicator entries in two equal-width columns, keeping the map's iteration order and
 * filling the left column first.
 */
@Composable
private fun Signal(signal: Signal) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        val indicators = signal.indicators.entries
        // The emptiness check is required because chunked(0) throws for an empty map. The chunk
        // size (size + 1) / 2 rounds up: 5 entries split into 3 and 2, and 1 entry gives a single
        // chunk. getOrElse then supplies an empty right column when only one chunk exists.
        if (indicators.isNotEmpty()) {
            // Split the indicators into two columns
            indicators
                .chunked((indicators.size + 1) / 2)
                .let { chunked ->
                    chunked[0] to chunked.getOrElse(1) { emptyList() }
                }
                .let { (leftColumnIndicators, rightColumnIndicators) ->
                    val alignment = Alignment.Start
                    // Both columns use weight(1f). A missing or shorter right column still leaves
                    // the left column at half the row width.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = alignment,
                        modifier = Modifier.weight(1f),
                    ) {
                        for (indicatorEntry in leftColumnIndicators)
                            Indicator(
                                entry = indicatorEntry,
                                horizontalAlignment = alignment,
                            )
                    }
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = alignment,
                        modifier = Modifier.weight(1f),
                    ) {
                        for (indicatorEntry in rightColumnIndicators)
                            Indicator(
                                entry = indicatorEntry,
                                horizontalAlignment = alignment,
                            )
                    }
                }
        }
    }
}

/**
 * Header of a pager page: the icon, the signal title with its time, and a two-segment gauge with a
 * text label for the recommendation.
 */
@Composable
private fun SignalSummary(signal: Signal, icon: SeparatedIcon?) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .surface(
                color = AppTheme.colors.surfaceLayer2,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(16.dp)
    ) {
        SeparatedIcon(
            icon = icon,
            size = SeparatedIconSize.L,
            color = AppTheme.colors.surfaceLayer3,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = signal.title,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
            )
            Text(
                text = signal.dateTime.format(UI_TIME_FORMATTER_HOURS_MINUTES),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary
            )
        }
        WSpacer()
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.End,
            modifier = Modifier.weight(1f),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each bar shares the remaining width but is capped at 32dp. The two bars together
                // encode the recommendation: SellActive is strong and pale negative, Sell is pale
                // negative and empty, Neutral is both empty, Buy is empty and pale positive, and
                // BuyActive is pale and strong positive.
                Box(
                    modifier = Modifier
                        .height(6.dp)
                        .widthIn(max = 32.dp)
                        .weight(1f)
                        .surface(
                            color = when (signal.recommendation) {
                                Signal.Recommendation.SellActive -> AppTheme.colors.surfaceLayerNegative
                                Signal.Recommendation.Sell -> AppTheme.colors.surfaceLayerNegativePale
                                Signal.Recommendation.Neutral -> AppTheme.colors.surfaceLayerTranslucent
                                Signal.Recommendation.Buy -> AppTheme.colors.surfaceLayerTranslucent
                                Signal.Recommendation.BuyActive -> AppTheme.colors.surfaceLayerPositivePale
                            },
                            shape = RoundedCornerShape(4.dp),
                        )
                )
                Box(
                    modifier = Modifier
                        .height(6.dp)
                        .widthIn(max = 32.dp)
                        .weight(1f)
                        .surface(
                            color = when (signal.recommendation) {
                                Signal.Recommendation.SellActive -> AppTheme.colors.surfaceLayerNegativePale
                                Signal.Recommendation.Sell -> AppTheme.colors.surfaceLayerTranslucent
                                Signal.Recommendation.Neutral -> AppTheme.colors.surfaceLayerTranslucent
                                Signal.Recommendation.Buy -> AppTheme.colors.surfaceLayerPositivePale
                                Signal.Recommendation.BuyActive -> AppTheme.colors.surfaceLayerPositive
                            },
                            shape = RoundedCornerShape(4.dp),
                        )
                )
            }
            // These whens have no else branch, so a new Recommendation value will not compile
            // until all three expressions in this function are extended.
            Text(
                text = stringResource(
                    when (signal.recommendation) {
                        Signal.Recommendation.SellActive -> R.string.signalRecommendation_sell_active
                        Signal.Recommendation.Sell -> R.string.signalRecommendation_sell
                        Signal.Recommendation.Neutral -> R.string.signalRecommendation_neutral
                        Signal.Recommendation.Buy -> R.string.signalRecommendation_buy
                        Signal.Recommendation.BuyActive -> R.string.signalRecommendation_buy_active
                    }
                ),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Card with period tabs and a pager. The tabs and the pager are driven only by the selectedPeriod
 * argument, never by local state.
 */
@Composable
private fun Signals(
    signal: Signal,
    icon: SeparatedIcon?,
    selectedPeriod: SignalsFilter.Period,
    onPeriodSelected: (SignalsFilter.Period) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Page n corresponds to the nth entry of Period.entries. rememberPagerState uses
        // initialPage only when it first creates the state, and later period changes reach the
        // pager through the effect below.
        val initialPage = SignalsFilter.Period.entries.indexOf(selectedPeriod)
        val pagerState = rememberPagerState(initialPage = initialPage) { SignalsFilter.Period.entries.size }

        Text(
            text = stringResource(R.string.indicators),
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentPrimary,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        VSpacer(12.dp)
        // A tab click does not select the tab itself. The highlight changes only after the caller
        // feeds the new period back as selectedPeriod.
        TabRow(
            tabs = SignalsFilter.Period.entries,
            isSelected = { it == selectedPeriod },
            tabTitle = { period -> period.title },
            onTabClick = { onPeriodSelected(it) },
        )
        HorizontalDivider()
        // Keyed on selectedPeriod, so the effect restarts on each change and cancels any scroll
        // animation still running. On first composition the pager is already on that page, so the
        // call has nothing to animate.
        LaunchedEffect(selectedPeriod) {
            pagerState.animateScrollToPage(SignalsFilter.Period.entries.indexOf(selectedPeriod))
        }
        // Swiping is disabled so that the visible page cannot drift away from the selected tab.
        // Page changes come only from the effect above.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            pageSpacing = 16.dp,
            userScrollEnabled = false,
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The page index is not read, so every page renders the same signal and icon
                // passed in by the caller.
                SignalSummary(signal, icon)
                Signal(signal)
            }
        }
    }
}
