/*
 * Parses the copying config's amount text field from the view state into a BigDecimal.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.uikit.component.textfield.toBigDecimal

internal data object AmountAsBigDecimal {

    suspend operator fun invoke(state: ViewState) = state.copyingConfig.amount.toBigDecimal()
}
