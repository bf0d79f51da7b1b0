package com.garmetor.jaldalia.feature.chart.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.uikit.compose.profitColor
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal

object BelvaRa {
    @Composable
    fun Profit(
        profit: BigDecimal,
        profit1d: BigDecimal,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The headline shows total profit in the primary color whatever its sign.
            val profitString = profit.formatPercent(true)
            Text(
                text = profitString,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline4
            )

            // Only the percent takes the profitColor; the "in one day" label keeps the caption's
            // secondary color.
            val profit1dAnnotated = buildAnnotatedString {
                withStyle(SpanStyle(profit1d.profitColor(AppTheme.colors.contentSecondary))) {
                    // The trailing space separates the percent from the label appended after it.
                    append("${profit1d.formatPercent(true, true)} ")
                }

                // stringResource can be called here because the builder lambda runs inline in the
                // composable.
                append(stringResource(R.string.in_one_day))
            }
            Text(
                text = profit1dAnnotated,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }
    }
}
