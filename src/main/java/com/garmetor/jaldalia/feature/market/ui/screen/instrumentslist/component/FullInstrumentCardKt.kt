/*
 * Draws one instrument as a clickable card: a header with icon, name, description, quote and
 * change, then an optional chart, sentiment indicator and trading buttons. Each optional section
 * appears only when its show flag is set, and the chart and sentiment also need their data to be
 * non-null. The gap before each section depends on which earlier sections were actually drawn, so
 * the three flags and the nullable chart and sentiment must be changed together. The alpha value
 * dims the header, chart and indicator, but not the trading buttons.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.component.GraphPlot
import com.garmetor.jaldalia.feature.trade.ui.component.TradingButtons
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconScope
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * onClick is attached to the whole outer column, and recommendation only reaches the sentiment
 * indicator, so it has no effect when sentiment is hidden or null.
 */
@Composable
@Suppress("LongMethod")
internal fun FullInstrumentCard(
    instrument: InstrumentUi,
    onClick: () -> Unit,
    onBuyClick: () -> Unit,
    onSellClick: () -> Unit,
    showChart: Boolean,
    alpha: Float,
    showSentiment: Boolean,
    showButtons: Boolean,
    recommendation: Signal.Recommendation?,
    modifier: Modifier = Modifier,
) {
    // Read once so that the lock badge and the trading buttons use the same availability value.
    val availability = instrument.available

    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            SeparatedIcon(
                icon = instrument.icon,
                size = SeparatedIconSize.M,
                content = {
                with(SeparatedIconScope) {
                    // The badges have a priority: an unavailable instrument shows the lock even
                    // when it is a favorite, and an available favorite shows the favorite icon.
                    // Otherwise no badge is drawn.
                    when {
                        availability is TradingAvailability.Unavailable -> {
                            LockStatusIcon(Modifier)
                        }

                        instrument.isFavorite -> {
                            FavoriteStatusIcon(Modifier)
                        }
                    }
                }
            })
            // weight(1f) gives this column only the width left after the icon and the quote
            // column, so long names are squeezed here instead of pushing the quote aside.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = instrument.symbolOriginal.extractInstrumentName(),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1
                )
                // A null description skips both the text and its 4.dp gap, and a long one is cut
                // to a single line with an ellipsis.
                instrument.description?.let { description ->
                    VSpacer(4.dp)
                    Text(
                        text = description,
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Column(
                modifier = Modifier
                    .wrapContentWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = instrument.quote,
                    color = AppTheme.colors.contentPrimary,
                    maxLines = 1,
                    style = AppTheme.typography.body1
                )
                // The string is rebuilt only when points or percent change. For example, "12" and
                // "0.5%" give "12 ∙ 0.5%".
                val changing = remember(instrument.changingPoints, instrument.changingPercent) {
                    "${instrument.changingPoints} ∙ ${instrument.changingPercent}"
                }
                Text(
                    text = changing,
                    modifier = Modifier.wrapContentWidth(),
                    color = if (instrument.isChangingPositive) {
                        AppTheme.colors.contentPositive
                    } else {
                        AppTheme.colors.contentNegative
                    },
                    maxLines = 1,
                    style = AppTheme.typography.caption1
                )
            }
        }
        // If showChart is true but the chart is null, nothing is drawn, not even the spacer.
        if (showChart) {
            instrument.chart?.let { chart ->
                VSpacer(16.dp)
                GraphPlot(
                    graph = chart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alpha)
                        .height(56.dp)
                )
            }
        }
        instrument.instrumentSentiment?.let { sentiment ->
            if (showSentiment) {
                // This repeats the chart-drawing condition above. After a drawn chart, the
                // indicator follows with no gap; otherwise it sits 16.dp below the header.
                if (!(showChart && instrument.chart != null)) {
                    VSpacer(16.dp)
                }
                InstrumentIndicator(
                    sentimentSale = sentiment.sellTrend,
                    sentimentBuy = sentiment.buyTrend,
                    spreadValue = instrument.spread,
                    recommendation = recommendation,
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alpha)
                )
            }
        }
        if (showButtons) {
            // For example, showChart true with a null chart and sentiment hidden gives a 16.dp
            // gap, while a drawn chart or indicator gives 12.dp.
            if ((showChart && instrument.chart != null) ||
                (showSentiment && instrument.instrumentSentiment != null)
            ) {
                VSpacer(12.dp)
            } else {
                VSpacer(16.dp)
            }
            // The bid labels the sell button and the ask labels the buy button.
            TradingButtons(
                availability = availability,
                sellCaption = instrument.bid,
                buyCaption = instrument.ask,
                modifier = Modifier.fillMaxWidth(),
                onBuyClick = onBuyClick,
                onSellClick = onSellClick
            )
        }
    }
}
