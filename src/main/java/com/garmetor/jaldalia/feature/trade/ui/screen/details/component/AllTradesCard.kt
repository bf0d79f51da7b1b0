/*
 * Builds a summary card for all trades by filling the slots of TradeCard with positional
 * arguments. The slots show the change from investment to total, profit with its percent, and a
 * destructive close-all action that calls onCloseAll.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

/**
 * The amounts and percent are passed through unchanged, so the card never checks that profit
 * matches total minus investment.
 */
@Composable
internal fun AllTradesCard(
    profit: Money,
    investment: Money,
    total: Money,
    percent: BigDecimal,
    onCloseAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    TradeCard(
        ComposableSingletonsAllTradesCard.chartBarIcon,
        {
            // weight(1f) only resolves inside a Row or Column scope, so TradeCard must invoke this
            // slot within one.
            TradeCard.SumChanging(
                title = stringResource(R.string.allTrades),
                before = investment,
                after = total,
                modifier = Modifier.weight(1f)
            )
        },
        {
            TradeCard.ProfitWithPercent(
                money = profit,
                percent = percent
            )
        },
        modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp)
        ),
        {
            TradeCard.DestructiveAction(
                text = stringResource(R.string.closeAll),
                onClick = onCloseAll,
                modifier = Modifier.fillMaxWidth()
            )
        },
        PaddingValues(12.dp)
    )
}
