/*
 * Draws one increment chip for a lazy list, picking the increment from items by the index the list
 * passes in. The chip's look and click handler depend on whether it is enabled. A tap parses the
 * text-field value held by this object, adds the increment, and passes the result to
 * onValueChange. The value is fixed when this object is built. So the caller must rebuild it with
 * the updated value, or later taps will start from the stale amount.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.formatter.formatLargeValueWithSign
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

internal class SumIncrementsItem(
    private val items: List<BigDecimal>,
    private val value: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // An increment chip is clickable once either the current value or the increment is positive
        val isEnabled = remember(item, value) {
            value.toBigDecimal() > BigDecimal.ZERO || item > BigDecimal.ZERO
        }
        val colorSurface = if (isEnabled) {
            AppTheme.colors.surfaceLayerTranslucent
        } else {
            AppTheme.colors.interactiveLayerTranslucentDisabled
        }
        val textColor = AppTheme.colors.contentPrimary
        val shape = RoundedCornerShape(12.dp)

        Text(
            text = item.formatLargeValueWithSign(),
            color = textColor,
            modifier = Modifier
                .surface(
                    color = colorSurface,
                    shape = shape,
                    onClick = if (isEnabled) {
                        { onValueChange(value.toBigDecimal().add(item).max(BigDecimal.ZERO).toTextFieldValue()) }
                    } else {
                        null
                    }
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            style = AppTheme.typography.body2
        )
    }
}
