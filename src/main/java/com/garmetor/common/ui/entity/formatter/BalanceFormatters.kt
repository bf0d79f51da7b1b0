/*
 * Builds a profit label for a Balance: the profit as money in the total's currency, a " ∙ "
 * separator, then the profit percentage.
 */
package com.garmetor.common.ui.entity.formatter

import androidx.compose.runtime.Composable
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.formatter.formatPercent
import java.math.BigDecimal

@Composable
fun Balance.formattedProfit(): String {
    // Only a profit above zero gets a "+", so zero gets no sign prefix.
    val sign = if (profit > BigDecimal.ZERO) "+" else ""

    return sign +
        Money(profit, total.currency).formatMoney() +
        " ∙ " +
        profitPercent.formatPercent(true, false)
}
