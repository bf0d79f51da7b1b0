/*
 * Reads the copying amount text field from the view state and converts it to a BigDecimal through
 * the uikit toBigDecimal extension.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.uikit.component.textfield.toBigDecimal

import java.math.BigDecimal

private class CopyingAmountAsDecimal : suspend (ViewState) -> BigDecimal {

    override suspend fun invoke(state: ViewState): BigDecimal = state.copyingConfig.amount.toBigDecimal()
}
