/*
 * Draws a rounded card on the surfaceLayer1 colour with a heading and six label/value rows of
 * copy-trading figures. The caller passes every value as a ready-formatted string, and the labels
 * come from localized resources. Each row is drawn by the private StatisticsItem, which puts the
 * label at the start and the value at the end. The rows after the first share one modifier that
 * adds a soft shadow, but only in the light theme.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun InvestmentPortfolioStatistics(
    startCopying: String,
    copyingVolume: String,
    copyAmount: String,
    entryPoint: String,
    currentPoint: String,
    copyType: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier carries the background and the 16dp rounded shape for the whole card,
    // while each child builds its own modifier from scratch.
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VSpacer(18.dp)

        Text(
            text = stringResource(R.string.additionally),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.subhead1
        )

        VSpacer(10.dp)

        // The first row uses plain fillMaxWidth, so it never gets the light-theme shadow that the
        // rows below it have.
        StatisticsItem(
            label = stringResource(R.string.traders_copyingMeTab_copierDetails_startCopying),
            value = startCopying,
            modifier = Modifier.fillMaxWidth()
        )

        // This modifier is built once and reused by all five remaining rows. In the light theme it
        // adds a 40dp shadow with square corners in 10% black; in the dark theme the lambda
        // returns the receiver, so the result is just fillMaxWidth.
        val modifierFillWidth = Modifier.fillMaxWidth().run {
            if (AppTheme.colors.isLight) shadow(
                elevation = 40.dp,
                shape = RoundedCornerShape(size = 0.dp),
                ambientColor = Color.Black.copy(alpha = 0.1f),
                spotColor = Color.Black.copy(alpha = 0.1f)
            ) else this
        }

        StatisticsItem(
            label = stringResource(R.string.traderDetails_myPortfolio_copyingVolume),
            value = copyingVolume,
            modifier = modifierFillWidth
        )

        StatisticsItem(
            label = stringResource(R.string.copyAmount),
            value = copyAmount,
            modifier = modifierFillWidth
        )

        StatisticsItem(
            label = stringResource(R.string.entryPoint),
            value = entryPoint,
            modifier = modifierFillWidth
        )

        StatisticsItem(
            label = stringResource(R.string.currentPoint),
            value = currentPoint,
            modifier = modifierFillWidth
        )

        StatisticsItem(
            label = stringResource(R.string.copyingSetup_copyType),
            value = copyType,
            modifier = modifierFillWidth
        )
    }
}


/**
 * The padding is chained after the caller's modifier, so a width or shadow passed in surrounds the
 * padded 16dp by 12dp area rather than sitting inside it.
 */
@Composable
private fun StatisticsItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the value to the far edge only when the row is given full width, which
    // both callers do through fillMaxWidth.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = com.garmetor.uikit.theme.AppTheme.colors.contentTertiary,
            style = com.garmetor.uikit.theme.AppTheme.typography.body1
        )

        // TextAlign.End keeps a value that wraps onto several lines flush with the right edge.
        Text(
            text = value,
            color = com.garmetor.uikit.theme.AppTheme.colors.contentPrimary,
            style = com.garmetor.uikit.theme.AppTheme.typography.body1,
            textAlign = TextAlign.End
        )
    }
}
