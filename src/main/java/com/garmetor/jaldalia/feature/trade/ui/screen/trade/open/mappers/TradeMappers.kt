/*
 * Builds the parameters for opening a market trade or a pending order from the open-trade screen
 * state, and gives each instrument mode a localized title. The opening price comes from the live
 * quote for trades but from the user-entered price for orders. A missing instrument makes every
 * quote fall back to zero.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.mappers

import com.garmetor.core.translations.R as LocalizationR
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.CreateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.ViewState
import com.garmetor.uikit.component.textfield.toBigDecimal
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import java.math.BigDecimal

val ActiveTrade.Instrument.Mode.titleRef: TextRef
  get() = when (this) {
    ActiveTrade.Instrument.Mode.Trade -> resRef(LocalizationR.string.deal)
    ActiveTrade.Instrument.Mode.Order -> resRef(LocalizationR.string.pendingOrder)
  }

@Suppress("LongMethod", "NestedBlockDepth")
internal fun ViewState.toTradeParams(
  takeProfit: BigDecimal?,
  stopLoss: BigDecimal?,
): CreateTradeParams? {
  // Without a balance there is no account to trade on, so no parameters are built and the caller
  // gets null.
  val accountId = balance?.accountId ?: return null
  val direction = this.direction
  val mode = this.mode
  val symbol = this.symbol
  val volume = this.volumeState.volume.toBigDecimal()
  // A sell opens at the bid and a buy at the ask; with bid 1.0850 and ask 1.0852, a buy opens at
  // 1.0852.
  val openingPrice = when (mode) {
    ActiveTrade.Instrument.Mode.Trade -> {
      when (direction) {
        ActiveTrade.Instrument.Direction.Selling -> instrument?.bid
        ActiveTrade.Instrument.Direction.Buying -> instrument?.ask
      } ?: BigDecimal.ZERO
    }

    ActiveTrade.Instrument.Mode.Order -> this.openingPrice.toBigDecimal()
  }
  // Both quotes are always passed, whatever the direction or mode.
  val bid = instrument?.bid ?: BigDecimal.ZERO
  val ask = instrument?.ask ?: BigDecimal.ZERO
  return CreateTradeParams(
    account = accountId,
    symbol = symbol,
    volume = volume,
    direction = direction,
    mode = mode,
    openingPrice = openingPrice,
    bid = bid,
    ask = ask,
    stopLoss = stopLoss,
    takeProfit = takeProfit,
  )
}
