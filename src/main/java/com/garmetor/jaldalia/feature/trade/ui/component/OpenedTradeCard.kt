/*
 * Renders one opened trade position as a stateless card: the instrument icon with its direction, a
 * title with name, direction and volume, profit with percent at the end, and a body with order
 * limits above a close/manage action row. Every click is forwarded unchanged to the caller's
 * lambdas. TradingAvailability is reduced to one check, whether it is Available, and that same
 * result gates both the limit controls and the action row.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName

/**
 * The caller owns all state and reacts to the callbacks, so the card redraws only when a new
 * instrument or availability is passed in.
 */
@Composable
fun OpenedTradeCard(
    instrument: ActiveTrade.Instrument.Opened,
    tradingAvailability: TradingAvailability,
    onCloseClick: () -> Unit,
    onManageAccessClick: () -> Unit,
    onTakeProfitClick: () -> Unit,
    onStopLossClick: () -> Unit,
    onTrailingStopClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title's weight(1f) makes it take the space left in its slot after the icon and the
    // profit block.
    TradeCard(
        startIcon = {
            TradeCard.InstrumentIcon(
                icon = instrument.icon?.toUiModel(),
                direction = instrument.direction
            )
        },
        title = {
            TradeCard.InstrumentVolume(
                // Fall back to the plain symbol when the original symbol is missing or yields no name
                title = instrument.symbolOriginal?.let { it.extractInstrumentName() }
                    ?: instrument.symbol.extractInstrumentName(),
                direction = instrument.direction,
                volume = instrument.volume,
                modifier = Modifier.weight(1f)
            )
        },
        endContent = {
            TradeCard.ProfitWithPercent(
                profit = instrument.fullProfit,
                percent = instrument.profitPercent
            )
        },
        modifier = modifier,
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // trailingPoints is null whenever the instrument has no trailing stop. Any
                // availability other than Available, whatever its variant, turns tradingAvailable
                // off.
                TradeCard.OrderLimits(
                    takeProfit = instrument.takeProfit,
                    stopLoss = instrument.stopLoss,
                    digits = instrument.digits,
                    onTakeProfitClick = onTakeProfitClick,
                    onStopLossClick = onStopLossClick,
                    tradingAvailable = tradingAvailability is TradingAvailability.Available,
                    trailingPoints = instrument.trailingStop?.points,
                    onTrailingStopClick = onTrailingStopClick
                )

                // The close button uses onCloseClick, and the second end action opens manage
                // access. It uses the same availability check as the order limits, so both
                // sections lock together.
                TradeCard.ChangeActionWithDestructive(
                    endLabel = stringResource(R.string.close),
                    onEndClick = onCloseClick,
                    onSecondEndClick = onManageAccessClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = tradingAvailability is TradingAvailability.Available,
                )
            }
        }
    )
}
