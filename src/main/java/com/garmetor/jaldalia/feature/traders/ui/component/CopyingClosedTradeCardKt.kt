package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard

/**
 * Shows a closed copying trade in the shared TradeCard; the volume slot gets weight 1f, and the
 * caller's modifier applies to the whole card.
 */
@Composable
fun CopyingClosedTradeCard(
    copying: ClosedTrade.Copying,
    modifier: Modifier = Modifier,
) = TradeCard(
    avatar = {
        TradeCard.Avatar(url = copying.avatarUrl, name = copying.avatarName)
    },
    volume = {
        TradeCard.CopyingVolume(copying.username, copying.volume, Modifier.weight(1f))
    },
    profitWithDateTime = { TradeCard.ProfitWithDateTime(copying.profit, copying.closeTime) },
    modifier = modifier,
)
