/*
 * Renders a rounded card for one instrument showing sell and buy sentiment, a bar drawn from those
 * two values, the spread and a recommendation. The composable holds no state of its own. The
 * caller passes the two BigDecimal shares, a preformatted spread string and an optional
 * recommendation, and the card lays them out in a column of rows. The shares become percent text
 * for the labels and floats for the bar. Colours and typography come from AppTheme, so the card
 * follows the active theme.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.mappers.toColor
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.mappers.toTextId
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

/**
 * sentimentSale and sentimentBuy feed both the percent labels and the bar, so they should describe
 * the same pair; spreadValue is shown verbatim, and a null recommendation is accepted and shown as
 * an em dash.
 */
@Composable
internal fun InstrumentIndicator(
    sentimentSale: BigDecimal,
    sentimentBuy: BigDecimal,
    spreadValue: String,
    recommendation: Signal.Recommendation?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before the surface background and 12 dp corner shape, so any
    // size or padding passed in applies outside the rounded background.
    Column(
        modifier = modifier
            .surface(
                AppTheme.colors.surfaceLayer2,
                RoundedCornerShape(12.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VSpacer(8.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A trailing space is appended so the percent and the following secondary-coloured
            // label read as one phrase without a separate spacer.
            Text(
                sentimentSale.formatPercent() + " ",
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.caption1
            )
            Text(
                stringResource(R.string.sale),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
            WSpacer()
            Text(
                sentimentBuy.formatPercent() + " ",
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.caption1
            )
            Text(
                stringResource(R.string.purchase),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }

        VSpacer(4.dp)
        // The bar receives Float copies of the same two BigDecimal values, so toFloat rounds very
        // precise inputs; heightIn(min = 8.dp) guarantees the bar at least that height.
        MarketSentiment(
            sentimentSale.toFloat(),
            sentimentBuy.toFloat(),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 8.dp)
                .padding(horizontal = 16.dp)
        )
        VSpacer(4.dp)
        // This inner column carries its own 16 dp horizontal inset, the same as the sentiment row
        // and bar above, so all content starts at one left edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VSpacer(8.dp)
            // This header row mirrors the value row below, spread first and recommendation second,
            // so each label sits above its value.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    stringResource(R.string.spread),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption2
                )
                WSpacer()
                Text(
                    stringResource(R.string.recommendation),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption2
                )
            }
            VSpacer(4.dp)
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    spreadValue,
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.caption1
                )
                WSpacer()
                // recommendation is smart-cast to non-null for toTextId, while toColor is called
                // on the nullable value itself, so it must also yield a colour for null, the dash
                // case.
                Text(
                    text = if (recommendation == null) {
                        "\u2014"
                    } else {
                        stringResource(recommendation.toTextId())
                    },
                    color = recommendation.toColor(),
                    style = AppTheme.typography.caption1
                )
            }
        }
        // Bottom spacing matches the 8 dp at the top, so content is inset evenly inside the
        // rounded surface.
        VSpacer(8.dp)
    }
}
