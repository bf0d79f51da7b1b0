/*
 * Declares the quatevel screen's intents as named factories held in one ViewIntents object. Each
 * factory comes from BaseViewIntents.intent with a string equal to its property name. Where a
 * factory has a type argument, that type fixes the value sent with the intent. The intents fall
 * into groups: navigation and tabs, history and trade details, copy-trading on a TraderDetails,
 * per-trade actions on an opened instrument, quick limits keyed by TradeLimit.Type, and a trailing
 * stop editor. The separate Reference properties pick some of these factories by property
 * reference rather than by instance.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.entity.QuateVelTab

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

/**
 * Properties are initialized in declaration order at construction, so each intent() call runs once
 * for every ViewIntents instance created.
 */
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val expandChart: UiIntentFactory0 = intent("expandChart")
    /**
     * Tab selection sends the chosen QuateVelTab or StatisticTab value with the intent.
     */
    val selectTab: UiIntentFactory1<QuateVelTab> = intent<QuateVelTab>("selectTab")
    val selectStatisticsTab: UiIntentFactory1<StatisticTab> = intent<StatisticTab>("selectStatisticsTab")
    val openAllStatistics: UiIntentFactory0 = intent("openAllStatistics")
    val loadHistoryNextPage: UiIntentFactory0 = intent("loadHistoryNextPage")
    val openHistoryDetails: UiIntentFactory1<ClosedTrade> = intent<ClosedTrade>("openHistoryDetails")
    val openTradeDetails: UiIntentFactory1<ActiveTrade> = intent<ActiveTrade>("openTradeDetails")
    val dismissDeferredTradeDetails: UiIntentFactory0 = intent("dismissDeferredTradeDetails")
    /**
     * All three copying intents carry the TraderDetails they act on.
     */
    val startCopying: UiIntentFactory1<TraderDetails> = intent<TraderDetails>("startCopying")
    val configureCopying: UiIntentFactory1<TraderDetails> = intent<TraderDetails>("configureCopying")
    val stopCopying: UiIntentFactory1<TraderDetails> = intent<TraderDetails>("stopCopying")
    val openChat: UiIntentFactory0 = intent("openChat")
    val switchFavorite: UiIntentFactory0 = intent("switchFavorite")
    val setCopyingTakeProfit: UiIntentFactory0 = intent("setCopyingTakeProfit")
    val setCopyingStopLoss: UiIntentFactory0 = intent("setCopyingStopLoss")
    /**
     * Per-trade intents are typed to ActiveTrade.Instrument.Opened, so only instruments of that
     * variant can be passed.
     */
    val changeTrade: UiIntentFactory1<ActiveTrade.Instrument.Opened> =
        intent<ActiveTrade.Instrument.Opened>("changeTrade")
    val closeTrade: UiIntentFactory1<ActiveTrade.Instrument.Opened> =
        intent<ActiveTrade.Instrument.Opened>("closeTrade")
    val openTrade: UiIntentFactory1<ActiveTrade.Instrument.Opened> =
        intent<ActiveTrade.Instrument.Opened>("openTrade")
    val configureTradeTakeProfit: UiIntentFactory1<ActiveTrade.Instrument.Opened> =
        intent<ActiveTrade.Instrument.Opened>("configureTradeTakeProfit")
    val configureTradeStopLoss: UiIntentFactory1<ActiveTrade.Instrument.Opened> =
        intent<ActiveTrade.Instrument.Opened>("configureTradeStopLoss")
    val dismissQuickLimitSet: UiIntentFactory0 = intent("dismissQuickLimitSet")
    /**
     * Confirm and clear take the TradeLimit.Type to act on, while dismissQuickLimitSet has no type
     * argument.
     */
    val confirmQuickLimitSet: UiIntentFactory1<TradeLimit.Type> = intent<TradeLimit.Type>("confirmQuickLimitSet")
    val clearQuickLimit: UiIntentFactory1<TradeLimit.Type> = intent<TradeLimit.Type>("clearQuickLimit")
    val configureTrailingStop: UiIntentFactory1<ActiveTrade.Instrument.Opened> =
        intent<ActiveTrade.Instrument.Opened>("configureTrailingStop")
    val dismissTrailingStop: UiIntentFactory0 = intent("dismissTrailingStop")
    /**
     * Sends the whole TextFieldValue, text plus selection, so ChangeTrailingStopState can store
     * the field exactly as typed.
     */
    val changeTrailingStop: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeTrailingStop")
    /**
     * Confirm and clear have no type argument, unlike changeTrailingStop.
     */
    val confirmTrailingStop: UiIntentFactory0 = intent("confirmTrailingStop")
    val clearTrailingStop: UiIntentFactory0 = intent("clearTrailingStop")
}
