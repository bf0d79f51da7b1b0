/*
 * The bar colour is either one colour or a main colour plus an additional colour, which ScreenHost
 * draws as a 6dp top border.
 */
package com.garmetor.core.ui.screen

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
sealed interface SystemBarsColor {
    @Immutable
    data class Single(
        val color: Color,
    ) : SystemBarsColor

    @Immutable
    data class Double(
        val main: Color,
        val additional: Color,
    ) : SystemBarsColor
}
