@file:JvmName("UnitsVisualTransformationKt")

package com.garmetor.uikit.component.textfield

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.TextStyle
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal

@Composable
fun rememberResUnits(
    @PluralsRes id: Int,
    decimal: BigDecimal
): String {
    // The plural form is chosen by the integer part of the number.
    val digit: Int = remember(decimal) {
        // The fractional part is dropped: 21 gives 21, 1.5 gives 1, and 1.50 gives 1.
        decimal.toBigInteger().toInt()
    }
    return pluralStringResource(id = id, count = digit)
}

@Composable
fun rememberUnitsVisualTransformation(
    units: String,
    style: TextStyle = AppTheme.typography.body1,
    color: Color = AppTheme.colors.contentTertiary,
): UnitsVisualTransformation {
    // Keyed on all three values, so changing style or color creates a new instance.
    return remember(units, style, color) { UnitsVisualTransformation(units, style, color) }
}
