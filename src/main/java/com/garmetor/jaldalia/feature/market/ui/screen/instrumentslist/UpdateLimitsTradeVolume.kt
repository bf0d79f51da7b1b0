/*
 * Sends one trade volume to the take-profit and stop-loss engines, skipping whichever is null; it
 * returns nothing, so any change lives in the engines.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun ViewState.updateLimitsTradeVolume(tradeVolume: TextFieldValue) {
    takeProfitEngine?.let { engine -> engine.setTradeVolume(tradeVolume) }
    stopLossEngine?.let { engine -> engine.setTradeVolume(tradeVolume) }
}
