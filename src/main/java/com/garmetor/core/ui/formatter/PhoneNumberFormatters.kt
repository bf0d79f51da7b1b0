package com.garmetor.core.ui.formatter

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlin.text.CharDirectionality
import kotlin.text.directionality

/**
 * In RTL layouts, moves the leading '+' of a digits-only number to the end of the string.
 */
@Composable
fun String.adjustPlusInRtl(): String = when (LocalLayoutDirection.current) {
    LayoutDirection.Ltr -> this
    LayoutDirection.Rtl -> {
        // Example: "+123" becomes "123+". A lone "+", or anything other than European digits after
        // it, leaves the string unchanged.
        if (length >= 2 && this[0] == '+' && drop(1).all { it.directionality == CharDirectionality.EUROPEAN_NUMBER })
            drop(1) + "+"
        else this
    }
}
