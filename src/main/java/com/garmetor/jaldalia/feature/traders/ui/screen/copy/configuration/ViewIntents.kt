/*
 * Declares the screen's intent factories, each made by BaseViewIntents.intent from a string name,
 * plus two composables that bundle the limit factories into CopyLimitCallbacks for stop loss and
 * take profit.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimitCallbacks
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val switchTab: UiIntentFactory1<ViewState.Tab> = intent<ViewState.Tab>("switchTab")
    val changeAmount: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeAmount")
    val changeVolume: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeVolume")
    val changeTradeVolumePercent: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeTradeVolumePercent")
    val selectCopyType: UiIntentFactory1<CopyType> = intent<CopyType>("selectCopyType")
    val toggleCopyOpenTrades: UiIntentFactory0 = intent("toggleCopyOpenTrades")
    val toggleTakeProfitConfiguration: UiIntentFactory0 = intent("toggleTakeProfitConfiguration")
    /**
     * Its name string is stopLossConfiguration, so anything matching intents by name must use that
     * string, not the property name.
     */
    val toggleStopLossConfiguration: UiIntentFactory0 = intent("stopLossConfiguration")
    /**
     * Named changeOrderLimit and shared by both helpers below, so only the CopyLimit value, such
     * as its type, tells stop loss from take profit.
     */
    val changeTradeLimit: UiIntentFactory1<CopyLimit> = intent<CopyLimit>("changeOrderLimit")
    val toggleCopyingPause: UiIntentFactory0 = intent("toggleCopyingPause")
    val startCopying: UiIntentFactory0 = intent("startCopying")
    val stopCopying: UiIntentFactory0 = intent("stopCopying")
    val topUp: UiIntentFactory0 = intent("topUp")
}

/**
 * remember keyed on intents keeps one CopyLimitCallbacks instance across recompositions until
 * another ViewIntents arrives.
 */
@Composable
internal fun rememberStopLossCallbacks(intents: ViewIntents) =
    remember(intents) {
        CopyLimitCallbacks(
            onLimitChange = intents.changeTradeLimit,
            onToggle = intents.toggleStopLossConfiguration,
        )
    }

/**
 * Differs from the stop-loss helper only in its toggle factory.
 */
@Composable
internal fun rememberTakeProfitCallbacks(intents: ViewIntents) =
    remember(intents) {
        CopyLimitCallbacks(
            onLimitChange = intents.changeTradeLimit,
            onToggle = intents.toggleTakeProfitConfiguration,
        )
    }
