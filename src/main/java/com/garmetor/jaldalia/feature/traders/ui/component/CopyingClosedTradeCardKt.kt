/*
 * Shows a closed copy trade as a TradeCard, filling its three rows with the avatar, the copied
 * username and volume, and the profit with close time.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard

/**
 * The volume gets weight(1f), so it fills the space that other content in its slot leaves.
 */
@Composable
fun CopyingClosedTradeCard(
    copying: ClosedTrade.Copying,
    modifier: Modifier = Modifier,
) = TradeCard(
    rowFirst = {
        TradeCard.Avatar(uri = copying.avatarUrl, name = copying.avatarName)
    },
    rowSecond = {
        TradeCard.CopyingVolume(copying.username, copying.volume, Modifier.weight(1f))
    },
    rowThird = { TradeCard.ProfitWithDateTime(copying.profit, copying.closeTime) },
    modifier = modifier,
)
