/*
 * Renders one tappable chip for a preset percentage taken from items. The value is shown through
 * formatPercent. Tapping the chip passes that same value to onValueChange as text-field state.
 * Unlike the amount chips, every percent chip uses one colour and is always clickable, because no
 * enabled check is made.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

private class PercentReplacementsItem(
    private val items: List<BigDecimal>,
    private val onValueChange: (TextFieldValue) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Reading by index throws if the lazy list asks for an index outside items.
        val value = items[index]

        val shape = RoundedCornerShape(size = 12.dp)
        // The tapped value replaces the current input outright instead of being added to it.
        val onClick: () -> Unit = {
            onValueChange(value.toTextFieldValue())
        }
        val modifier = Modifier
            .surface(
                color = AppTheme.colors.surfaceLayerTranslucent,
                shape = shape,
                onClick = onClick,
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)

        Text(
            text = formatPercent(value),
            modifier = modifier,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body2,
        )
    }
}
