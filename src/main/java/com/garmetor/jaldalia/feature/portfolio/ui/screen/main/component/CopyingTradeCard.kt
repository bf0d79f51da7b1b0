/*
 * Renders one copied-trade entry by filling the shared TradeCard slots from an
 * ActiveTrade.Copying: the avatar, the trader name with the copied volume, the profit with its
 * percent, and a stop button. The detaching and isPause flags each feed more than one slot, and a
 * tap on the whole card goes to onClick.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.uikit.component.DisableClickBehavior

@Composable
fun CopyingTradeCard(
    copying: ActiveTrade.Copying,
    onAction: () -> Unit,
    onDestructive: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The slots are passed by position, so swapping two lambdas changes where their content lands.
    // The caller's modifier gets clickable added before TradeCard receives it.
    TradeCard(
        {
            // The detaching flag shows the clock icon here. The same flag marks the volume as
            // stopped and disables the button below.
            TradeCard.Avatar(
                uri = copying.avatarUrl,
                name = copying.avatarName,
                isClockIcon = copying.detaching,
                isPaused = copying.isPause,
            )
        },
        {
            // weight(1f) only resolves inside a Row or Column scope, so this slot lambda must run
            // in one. The block then takes the space its siblings leave.
            TradeCard.CopyingVolume(
                modifier = Modifier.weight(1f),
                traderName = copying.username.formatUsername(),
                copyAmount = copying.volume,
                isPauseCopying = copying.isPause,
                isStopCopying = copying.detaching,
            )
        },
        {
            TradeCard.ProfitWithPercent(
                money = copying.profit,
                percent = copying.profitPercent,
            )
        },
        modifier.clickable(onClick = onClick),
        {
            // A normal click calls onAction and a long click calls onDestructive. While detaching,
            // the button is disabled and restyled.
            TradeCard.ChangeActionWithDestructive(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.stop),
                onClick = onAction,
                onLongClick = onDestructive,
                enabled = !copying.detaching,
                disableButtonClickBehavior = DisableClickBehavior.ChangeStyleAndDisable,
            )
        },
    )
}
