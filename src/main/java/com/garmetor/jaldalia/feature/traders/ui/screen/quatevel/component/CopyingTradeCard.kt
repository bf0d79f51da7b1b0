/*
 * Renders an ActiveTrade.Copying as a three-row TradeCard showing avatar, copied volume and
 * profit. The trade's detaching flag drives both the avatar's clock badge and the volume row.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard

@Composable
internal fun CopyingTradeCard(
    copying: ActiveTrade.Copying,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier reaches only the outer card, while the volume gets its own weighted
    // Modifier.
    TradeCard(
        rowFirst = {
            TradeCard.Avatar(copying.avatarUrl, copying.avatarName, isClockIcon = copying.detaching)
        },
        rowSecond = {
            TradeCard.CopyingVolume(copying.username, copying.volume, Modifier.weight(1F), copying.detaching)
        },
        rowThird = { TradeCard.Profit(copying.profit) },
        modifier = modifier,
    )
}
