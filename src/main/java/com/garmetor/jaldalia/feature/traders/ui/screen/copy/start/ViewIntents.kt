/*
 * Declares the screen's UI intents as named factories created through BaseViewIntents.intent, each
 * taking either no payload or one typed payload. It also bundles the limit-related intents into
 * remembered CopyLimitCallbacks for the take-profit and stop-loss controls. Both bundles share
 * changeTradeLimit and differ only in their toggle intent.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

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
    val changeAmount: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeAmount")
    val changeVolume: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeVolume")
    val changeTradeVolumePercent: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeTradeVolumePercent")
    val selectCopyType: UiIntentFactory1<CopyType> = intent<CopyType>("selectCopyType")
    val toggleCopyOpenTrades: UiIntentFactory0 = intent("toggleCopyOpenTrades")
    val toggleTakeProfitConfiguration: UiIntentFactory0 = intent("toggleTakeProfitConfiguration")
    /**
     * The intent is registered under the key stopLossConfiguration, not under this property's
     * name.
     */
    val toggleStopLossConfiguration: UiIntentFactory0 = intent("stopLossConfiguration")
    val changeTradeLimit: UiIntentFactory1<CopyLimit> = intent<CopyLimit>("changeTradeLimit")
    val startCopying: UiIntentFactory0 = intent("startCopying")
    val topUp: UiIntentFactory0 = intent("topUp")
}

@Composable
fun ViewIntents.rememberTakeProfitCallbacks(): CopyLimitCallbacks {
    // Keyed on this ViewIntents instance, so the same callbacks object survives recompositions and
    // is rebuilt only when the intents object changes.
    return remember(this) {
        CopyLimitCallbacks(
            onLimitChange = changeTradeLimit,
            onToggle = toggleTakeProfitConfiguration
        )
    }
}

@Composable
fun ViewIntents.rememberStopLossCallbacks(): CopyLimitCallbacks {
    // Same keying as the take-profit callbacks, but paired with the stop-loss toggle.
    return remember(this) {
        CopyLimitCallbacks(
            onLimitChange = changeTradeLimit,
            onToggle = toggleStopLossConfiguration
        )
    }
}
