/*
 * Declares the portfolio screen's intents as factories that BaseViewIntents.intent registers under
 * string keys. No-argument actions use UiIntentFactory0, and actions about one trade use
 * UiIntentFactory1 typed to the kind of trade they accept.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

  val navigateBack: UiIntentFactory0 =
    intent("navigateBack")

  val openMarket: UiIntentFactory0 =
    intent("openMarket")

  val openTraders: UiIntentFactory0 =
    intent("openTraders")

  val changeTrade: UiIntentFactory1<ActiveTrade> =
    intent<ActiveTrade>("changeTrade")

  /**
   * The key differs from the property name, so anything that matches intents by key must use
   * openActiveTradeDetails.
   */
  val openInstrumentDetails: UiIntentFactory1<ActiveTrade.Instrument> =
    intent<ActiveTrade.Instrument>("openActiveTradeDetails")

  val openTraderDetails: UiIntentFactory1<ActiveTrade.Copying> =
    intent<ActiveTrade.Copying>("openTraderDetails")

  val invokeDestructiveAction: UiIntentFactory1<ActiveTrade> =
    intent<ActiveTrade>("invokeDestructiveAction")

  val cancelAllDeferredTrades: UiIntentFactory0 =
    intent("cancelAllDeferredTrades")

  val closeAllActiveTrades: UiIntentFactory0 =
    intent("closeAllActiveTrades")

  val stopAllCopyingTrades: UiIntentFactory0 =
    intent("stopAllCopyingTrades")
}
