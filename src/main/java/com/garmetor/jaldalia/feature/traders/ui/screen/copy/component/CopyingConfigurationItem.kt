/*
 * Renders one tappable chip for a preset amount step in a lazy list. The step at the given index
 * is shown with its sign. Tapping it adds the step to the current amount, floors the sum at zero
 * and passes the result to callbacks.onAmountChange as text-field state. The chip's colour and its
 * clickability follow the same enabled check, so a disabled chip shows the disabled colour and
 * gets no click handler.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.formatter.formatLargeValueWithSign
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.uikit.component.LtrContent
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

private class CopyingConfigurationItem(
    private val items: List<BigDecimal>,
    private val state: CopyingConfiguration,
    private val callbacks: CopyingConfigurationCallbacks,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items, or the lookup throws.
        val value = items[index]

        LtrContent {
            // The increment is clickable only while the amount or the increment itself is positive
            val enabled: Boolean = remember(value, state) {
                // This is keyed on value and state, so it is recomputed when either changes. For
                // example, amount 0 with step -10 is disabled, and amount 0 with step +10 is
                // enabled.
                state.amount.toBigDecimal() > BigDecimal.ZERO || value > BigDecimal.ZERO
            }

            val background: Color = if (enabled) {
                AppTheme.colors.surfaceLayerTranslucent
            } else {
                AppTheme.colors.interactiveLayerTranslucentDisabled
            }

            val shape = RoundedCornerShape(size = 12.dp)
            val onClick: () -> Unit = {
                applyIncrement(value, state, callbacks)
            }
            // When the chip is disabled, takeIf passes null instead of the handler.
            val modifier = Modifier
                .surface(
                    color = background,
                    shape = shape,
                    onClick = onClick.takeIf { enabled },
                )
                .padding(horizontal = 12.dp, vertical = 8.dp)

            Text(
                text = formatLargeValueWithSign(value),
                modifier = modifier,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body2,
            )
        }
    }

    private fun applyIncrement(value: BigDecimal, state: CopyingConfiguration, callbacks: CopyingConfigurationCallbacks) {
        // For example, amount 50 plus step -100 gives -50, which coerceAtLeast raises to 0.
        val newValue = state.amount.toBigDecimal()
            .add(value)
            .coerceAtLeast(BigDecimal.ZERO)

        callbacks.onAmountChange(newValue.toTextFieldValue())
    }
}
