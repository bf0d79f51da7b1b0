/*
 * Chooses, for each limit type, which view intents a limit editor's callbacks fire, and keeps that
 * pairing across recompositions.
 */
@file:JvmName("ViewIntentsKt")

package com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimitCallbacks

/**
 * Because remember is keyed on type and intents, the callbacks are rebuilt only when one of them
 * changes, and the editor otherwise keeps the same instance.
 */
@Composable
fun rememberLimitsCallbacks(
    type: CopyLimit.Type,

    intents: ViewIntents

): CopyLimitCallbacks = remember(type, intents) {
    // Both branches share changeTradeLimit; only onToggle differs, so StopLoss toggles the
    // stop-loss configuration.
    when (type) {
        CopyLimit.Type.TakeProfit -> CopyLimitCallbacks(
            onLimitChange = intents.changeTradeLimit, onToggle = intents.toggleTakeProfitConfiguration
        )

        CopyLimit.Type.StopLoss -> CopyLimitCallbacks(
            onLimitChange = intents.changeTradeLimit, onToggle = intents.toggleStopLossConfiguration
        )
    }

}
