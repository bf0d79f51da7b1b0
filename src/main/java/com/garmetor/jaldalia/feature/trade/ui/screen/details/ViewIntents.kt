/*
 * Declares every user action the trade details screen can send, each created through the base
 * class's intent builder under a string key. Intents without a type argument carry no payload; the
 * others carry the tab, trade, analytics item, limit type, signal period or text field value the
 * action needs.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.Analytics
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import ru.evlarex.mvi.BaseViewIntents

@Stable
class ViewIntents : BaseViewIntents() {

    val navigateBack = intent("navigateBack")

    val openFullScreenChart = intent("openFullScreenChart")

    val toggleFavorite = intent("toggleFavorite")

    val sell = intent("sell")

    val buy = intent("buy")

    /**
     * The chosen tab may not be the one shown, because ViewState.selectedNotEmptyTab replaces it
     * when it is not among the visible tabs.
     */
    val switchTab = intent<ViewState.Tab>("switchTab")

    val loadHistoryNextPage = intent("loadHistoryNextPage")

    val refreshHistory = intent("refreshHistory")

    /**
     * Its string key is "openTradeDetails", which differs from the property name.
     */
    val openClosedTradeDetails = intent<ClosedTrade>("openTradeDetails")

    val openAnalytics = intent<Analytics>("openAnalytics")

    val openAllAnalytics = intent("openAllAnalytics")

    val configureTakeProfit = intent<ActiveTrade.Instrument>("configureTakeProfit")

    val configureStopLoss = intent<ActiveTrade.Instrument>("configureStopLoss")

    val dismissQuickLimitSet = intent("dismissQuickLimitSet")

    /**
     * This intent and clearQuickLimit carry only the limit type, with no trade attached.
     */
    val confirmQuickLimitSet = intent<TradeLimit.Type>("confirmQuickLimitSet")

    val clearQuickLimit = intent<TradeLimit.Type>("clearQuickLimit")

    val changeTrade = intent<ActiveTrade.Instrument>("changeTrade")

    val openActiveTradeDetails = intent<ActiveTrade.Instrument>("openActiveTradeDetails")

    val invokeDestructiveAction = intent<ActiveTrade.Instrument>("invokeDestructiveAction")

    val cancelAllDeferredTrades = intent("cancelAllDeferredTrades")

    val closeAllActiveTrades = intent("closeAllActiveTrades")

    val dismissTradesBottomSheet = intent("dismissTradesBottomSheet")

    val changeSignalPeriod = intent<SignalsFilter.Period>("changeSignalPeriod")

    /**
     * Unlike the take-profit and stop-loss intents, this accepts only an opened trade.
     */
    val configureTrailingStop = intent<ActiveTrade.Instrument.Opened>("configureTrailingStop")

    val dismissTrailingStop = intent("dismissTrailingStop")

    /**
     * Carries the full TextFieldValue, both text and selection, which is the same type that
     * ViewState keeps in trailingStop.
     */
    val changeTrailingStop = intent<TextFieldValue>("changeTrailingStop")

    val confirmTrailingStop = intent("confirmTrailingStop")

    val clearTrailingStop = intent("clearTrailingStop")
}
