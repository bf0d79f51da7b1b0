/*
 * Reads the current trade volume text field value from the state's tradeVolumeState.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun ViewState.tradeVolumeOf(): TextFieldValue = tradeVolumeState.volume
