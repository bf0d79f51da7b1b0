/*
 * Declares the user actions of the full-screen chart screen as named intents built by the
 * inherited intent function. Some carry no payload and only signal an action. Others carry the
 * opened trade the action targets, a trade limit type, or the edited trailing stop input.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit

import ru.evlarex.mvi.BaseViewIntents

@Stable
class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val dismissTradesBottomSheet = intent("dismissTradesBottomSheet")
    /**
     * Each trade-level action receives the specific opened trade it applies to.
     */
    val openDetails = intent<ActiveTrade.Instrument.Opened>("openDetails")
    val changeTrade = intent<ActiveTrade.Instrument.Opened>("changeTrade")
    val closeTrade = intent<ActiveTrade.Instrument.Opened>("closeTrade")
    val configureTakeProfit = intent<ActiveTrade.Instrument.Opened>("configureTakeProfit")
    val configureStopLoss = intent<ActiveTrade.Instrument.Opened>("configureStopLoss")
    val dismissQuickLimitSet = intent("dismissQuickLimitSet")
    /**
     * Confirming and clearing a quick limit take a TradeLimit.Type, so one intent covers every
     * limit kind.
     */
    val confirmQuickLimitSet = intent<TradeLimit.Type>("confirmQuickLimitSet")
    val clearQuickLimit = intent<TradeLimit.Type>("clearQuickLimit")
    val configureTrailingStop = intent<ActiveTrade.Instrument.Opened>("configureTrailingStop")
    val dismissTrailingStop = intent("dismissTrailingStop")
    /**
     * Passes the whole TextFieldValue, so selection and composition travel with the text.
     */
    val changeTrailingStop = intent<TextFieldValue>("changeTrailingStop")
    val confirmTrailingStop = intent("confirmTrailingStop")
    val clearTrailingStop = intent("clearTrailingStop")
}
