/*
 * Draws a stateless summary card from caller-supplied values: an icon tile, a before/after sum
 * built from amount and change, the profit with its percent, and a full-width destructive button.
 * Nothing is stored or computed here; every figure is passed straight into the TradeCard slots.
 * The only event out is onStopAll, which the button invokes on click.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

@Composable
internal fun AllCopyingCard(
    amount: Money,
    change: Money,
    profit: Money,
    percent: BigDecimal,
    onStopAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any padding or size it sets lies outside
    // the rounded surfaceLayer1 background. For example, padding(8.dp) leaves an 8dp gap around
    // the 16dp-cornered card instead of inside it.
    TradeCard(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        contentPadding = PaddingValues(12.dp),
        rowFirst = {
            Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(40.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayer2,
                        shape = RoundedCornerShape(12.dp),
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The icon is centred in a 40dp tile on surfaceLayer2 with a 4dp start inset; the
                // tile's 12dp corners sit inside the card's 16dp corners and 12dp content padding.
                Icon(
                    painter = painterResource(UikitR.drawable.ic_users_bulk_24),
                    contentDescription = "users icon",
                    tint = AppTheme.colors.contentAccent
                )
            }
        },
        rowSecond = {
            TradeCard.SumChanging(
                title = stringResource(R.string.allCoping),
                before = amount,
                after = change,
                modifier = Modifier.weight(1f)
            )
        },
        rowThird = { TradeCard.ProfitWithPercent(money = profit, percent = percent) },
        extra = {
            TradeCard.DestructiveAction(
                text = stringResource(R.string.stopAll),
                onClick = onStopAll,
                modifier = Modifier.fillMaxWidth(),
            )
        },
    )
}
