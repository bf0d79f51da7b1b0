/*
 * Renders one opened instrument position as a trade card and gates its action buttons on whether
 * trading is currently possible. OpenedTradeCard fills the card's three row slots with private
 * RowScope helpers, each reading the same opened trade, and adds an optional limits block plus a
 * change/close action row. Every action handler goes through rememberTradingAction. It returns the
 * caller's lambda while trading is Available and otherwise substitutes one that sends a shared
 * market-closed info dialog through the view-events mediator found in composition locals.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.translations.R.string as CoreStrings
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.uikit.event.Dialog

import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEventsHostMediator
import ru.evlarex.resources.resRef

/**
 * Built once at file level and shared by every unavailable tap; it holds resource references
 * rather than resolved text, so it is resolved wherever the dialog is shown.
 */
private val tradingNotAvailableMessage = Dialog.Info(
    title = CoreStrings.marketClosed.resRef(),
    buttonText = CoreStrings.ok.resRef(),
    message = CoreStrings.market_banner_tradingSessionClosed_message.resRef(),
)

@Suppress("ModifierMissing")
@Composable
fun OpenedTradeCard(
    opened: ActiveTrade.Instrument.Opened,
    showLimits: Boolean,
    onChangeClick: () -> Unit,
    onCloseClick: () -> Unit,
    onTakeProfitClick: () -> Unit,
    onStopLossClick: () -> Unit,
    onTrailingStopClick: () -> Unit,
    onCardClick: () -> Unit,
    availability: TradingAvailability,
    modifier: Modifier = Modifier,
) {
    // The whole-card click uses onCardClick directly without availability gating, so it stays
    // active while the market is closed.
    TradeCard(
        rowFirst = { InstrumentIconSlot(opened) },
        rowSecond = { InstrumentVolumeSlot(opened) },
        rowThird = { ProfitSlot(opened) },
        modifier = modifier
            .clickable(onClick = onCardClick),
        extra = {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // When showLimits is false the limits block is left out entirely; the change/close
                // row below is shown in either case.
                if (showLimits) {
                    // Each limit handler is wrapped on its own, and enabled turns false when
                    // trading is Unavailable; if a wrapped handler still fires, it shows the
                    // market-closed dialog instead of running the action.
                    TradeCard.OrderLimits(
                        takeProfit = opened.takeProfit,
                        stopLoss = opened.stopLoss,
                        trailingStop = opened.digits,
                        onTakeProfitClick = rememberTradingAction(
                            availability = availability,
                            action = onTakeProfitClick,
                        ),
                        onStopLossClick = rememberTradingAction(
                            availability = availability,
                            action = onStopLossClick,
                        ),
                        enabled = availability is TradingAvailability.Available,
                        trailingStepSize = opened.trailingStop?.points,
                        onTrailingStopClick = rememberTradingAction(
                            availability = availability,
                            action = onTrailingStopClick,
                        ),
                    )
                }
                // A tap runs onChangeClick and a long press runs onCloseClick, and both are gated
                // the same way.
                TradeCard.ChangeActionWithDestructive(
                    text = stringResource(CoreStrings.close),
                    onClick = rememberTradingAction(
                        availability = availability,
                        action = onChangeClick,
                    ),
                    onLongClick = rememberTradingAction(
                        availability = availability,
                        action = onCloseClick,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = availability is TradingAvailability.Available,
                )
            }
        },
    )
}

@Composable
private fun RowScope.InstrumentIconSlot(
    opened: ActiveTrade.Instrument.Opened,
) {
    TradeCard.InstrumentIcon(
        leadingIcon = opened.icon?.toUiModel(),
        direction = opened.direction,
    )
}

@Composable
private fun RowScope.InstrumentVolumeSlot(
    opened: ActiveTrade.Instrument.Opened,
) {
    TradeCard.InstrumentVolume(
        name = opened.symbolOriginal?.extractInstrumentName() ?: opened.symbol.extractInstrumentName(),
        direction = opened.direction,
        lot = opened.volume,
        modifier = Modifier
            .weight(weight = 1f),
    )
}

@Composable
private fun RowScope.ProfitSlot(
    opened: ActiveTrade.Instrument.Opened,
) {
    TradeCard.ProfitWithPercent(
        money = opened.fullProfit,
        percent = opened.profitPercent,
    )
}

/**
 * Returns [action] while trading is available, otherwise a handler that shows the
 * "market closed" dialog instead.
 */
@Composable
private fun rememberTradingAction(
    availability: TradingAvailability,
    action: () -> Unit,
): () -> Unit {
    val eventsHostMediator = LocalViewEventsHostMediator.current
    // The result is recomputed only when availability, the mediator or the action lambda's
    // identity changes. If a caller passes a new lambda on each recomposition, a new handler is
    // produced each time.
    return remember(availability, eventsHostMediator, action) {
        // For Unavailable, action is dropped and the returned handler only sends the dialog event.
        when (availability) {
            is TradingAvailability.Available -> action
            is TradingAvailability.Unavailable -> {
                {
                    eventsHostMediator.sendTradingNotAvailableMessage()
                }
            }
        }
    }
}

private fun ViewEventsHostMediator.sendTradingNotAvailableMessage() {
    // Sends the same Dialog.Info instance on every call; how it is displayed depends on the host
    // receiving the event.
    sendViewEvent(tradingNotAvailableMessage)
}
