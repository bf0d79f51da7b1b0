/*
 * Shows a closed copy trade as a three-slot card: the copied trader's avatar, their name with the
 * copied volume, and the profit with the close time. It maps the ClosedTrade.Copying fields
 * straight into the shared TradeCard slots.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard

@Composable
fun CopyingTradeCard(
    copying: ClosedTrade.Copying,
    modifier: Modifier = Modifier
) {
    // The second slot gives the volume weight(1f), so it takes the leftover row width. The third
    // slot shows only the time of day from closeTime.
    TradeCard(
        rowFirst = {
            TradeCard.Avatar(
                uri = copying.avatarUrl,
                name = copying.avatarName
            )
        },
        rowSecond = {
            TradeCard.CopyingVolume(
                traderName = copying.username,
                copyAmount = copying.volume,
                modifier = Modifier.weight(1f)
            )
        },
        rowThird = {
            TradeCard.ProfitWithTime(
                money = copying.profit,
                time = copying.closeTime.toLocalTime()
            )
        },
        modifier = modifier
    )
}
