/*
 * Parses the volume text into a BigDecimal and asks tradeModel for the one-point cost of this view
 * model's symbol.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.uikit.component.textfield.toBigDecimal

internal fun OpenTradeViewModel.onePointCostFor(volumeText: TextFieldValue) =
    tradeModel.onePointCost(symbol, volumeText.toBigDecimal())
