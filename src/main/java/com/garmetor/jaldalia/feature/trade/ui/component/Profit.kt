/*
 * Renders a money amount as one ellipsized line, signed and colored by whether it is positive,
 * negative or neither.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.uikit.theme.AppTheme

/**
 * The integer parameter goes to formatMoney as maximumFractionDigits.
 */
@Composable
fun Profit(
    money: Money,
    style: TextStyle,
    modifier: Modifier = Modifier,
    integer: Int? = null,
) {
    // Only positive amounts get a "+" prefix from this code.
    Text(
        text = (if (money.isPositive()) "+" else "") +
            money.formatMoney(maximumFractionDigits = integer),
        modifier = modifier,
        color = when {
            money.isPositive() -> AppTheme.colors.contentSuccess
            // Amounts that are neither positive nor negative, such as zero, use the primary color.
            money.isNegative() -> AppTheme.colors.contentError
            else -> AppTheme.colors.contentPrimary
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
