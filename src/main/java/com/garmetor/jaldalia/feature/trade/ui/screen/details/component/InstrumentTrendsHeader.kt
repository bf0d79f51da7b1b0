/*
 * Shows the header of an instrument's details: the bid price in large text, and below it a row
 * with the signed change in points and percent, colored by direction. When a period is given, a
 * secondary-colored label for it follows the change. The label text comes from toTextResource,
 * which maps each SortPeriod to a translated string resource.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.formatter.formatWithLocale
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal

@Composable
internal fun InstrumentTrendsHeader(details: InstrumentDetails, period: SortPeriod?) {
    Column(
        modifier = Modifier.wrapContentWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // A change of exactly zero counts as positive, so it gets the positive color. The value is
        // recomputed only when changingPoints changes.
        val isPositiveKey = remember(details.changingPoints) {
            details.changingPoints >= BigDecimal.ZERO
        }
        // toPlainString avoids scientific notation, so a bid of 1E+3 is shown as 1000.
        Text(
            text = details.bid.toPlainString(),
            style = AppTheme.typography.headline4,
            color = AppTheme.colors.contentPrimary,
            maxLines = 1
        )
        val changingPoints = details.changingPoints
        val changingPercent = details.changingPercent
        // Keyed on both values, so the text is rebuilt when either one changes. The points and the
        // percent are joined by a middle-dot separator.
        val points = remember(changingPoints, changingPercent) {
            "${details.changingPoints.formatWithLocale(true)} ∙ ${details.changingPercent.formatPercent()}"
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = points,
                modifier = Modifier.wrapContentWidth(),
                style = AppTheme.typography.caption1,
                color = if (isPositiveKey) AppTheme.colors.contentPositive else AppTheme.colors.contentNegative,
                maxLines = 1
            )
            // The spacer is drawn even when there is no period label after it.
            HSpacer(2.dp)
            // With a null period the row shows only the change text.
            if (period != null) {
                val periodName = stringResource(period.toTextResource())
                Text(
                    text = periodName,
                    modifier = Modifier.wrapContentWidth(),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                    maxLines = 1
                )
            }
        }
    }
}

@StringRes
private fun SortPeriod.toTextResource(): Int {
    // The when is used as an expression with no else branch, so each SortPeriod value needs its
    // own branch here or the code will not compile.
    return when (this) {
        SortPeriod.Today -> R.string.market_displayPeriod_descriptionForChart_oneDay
        SortPeriod.Week -> R.string.market_displayPeriod_descriptionForChart_sevenDays
        SortPeriod.Month -> R.string.market_displayPeriod_descriptionForChart_oneMonth
        SortPeriod.Quarter -> R.string.market_displayPeriod_descriptionForChart_threeMonths
        SortPeriod.HalfYear -> R.string.market_displayPeriod_descriptionForChart_sixMonths
        SortPeriod.Year -> R.string.market_displayPeriod_descriptionForChart_oneYear
    }
}
