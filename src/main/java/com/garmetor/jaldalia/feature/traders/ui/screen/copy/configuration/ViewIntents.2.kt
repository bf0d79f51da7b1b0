package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimitCallbacks

/**
 * Keyed on intents, so the same callbacks instance survives recomposition until intents changes.
 * Both limits share changeTradeLimit; only the toggle differs.
 */
@Composable
internal fun rememberStopLossCallbacks(intents: ViewIntents) =
    remember(intents) {
        CopyLimitCallbacks(
            onUserInput = intents.changeTradeLimit,
            onToggleEnabled = intents.toggleStopLossConfiguration,
        )
    }

@Composable
internal fun rememberTakeProfitCallbacks(intents: ViewIntents) =
    remember(intents) {
        CopyLimitCallbacks(
            onUserInput = intents.changeTradeLimit,
            onToggleEnabled = intents.toggleTakeProfitConfiguration,
        )
    }
