/*
 * Adds a fixed increment to the number in a text field, floors the result at zero and reports it
 * through onValueChange.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue

import java.math.BigDecimal

private class SumIncrementAction(
    private val onValueChange: (TextFieldValue) -> Unit,
    private val value: TextFieldValue,
    private val increment: BigDecimal,
) : () -> Unit {

    override fun invoke() {
        // For example, 5 with increment -10 gives -5, which is coerced to 0.
        val newValue = value.toBigDecimal()
            .add(increment)
            .coerceAtLeast(BigDecimal.ZERO)

        onValueChange(newValue.toTextFieldValue())
    }
}
