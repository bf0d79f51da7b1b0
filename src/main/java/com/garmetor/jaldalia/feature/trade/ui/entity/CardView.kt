/*
 * Describes how a trade card is shown: either minified, or in full with each optional section
 * switched on or off.
 */
package com.garmetor.jaldalia.feature.trade.ui.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface CardView {

    @Immutable
    data object Minified : CardView

    @Immutable
    data class Full(
        val chart: Boolean,
        val indicators: Boolean,
        val controls: Boolean,
    ) : CardView
}
