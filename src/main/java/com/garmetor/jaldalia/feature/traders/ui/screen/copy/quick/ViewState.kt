/*
 * Holds the immutable UI state of the quick copy screen: copy settings, amount percent text and
 * error, progress and read-only flags.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick

import androidx.compose.runtime.Immutable

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.uikit.component.textfield.toBigDecimal

import java.math.BigDecimal

@Immutable
data class ViewState(
	val copyingConfig : CopyingConfiguration = CopyingConfiguration(),
	val amountPercent : String? = null,
	val showAmountError: Boolean = false,
	val copyingActivationInProgress: Boolean = false,
	val accountIsReadOnly: Boolean = false,
) {
	/**
	 * Set once per instance; because copy() builds a new instance, it is recomputed on each
	 * change, e.g. amount "10" gives true and "0" gives false.
	 */
	val isValid: Boolean = copyingConfig.amount.toBigDecimal() > BigDecimal.ZERO
}
