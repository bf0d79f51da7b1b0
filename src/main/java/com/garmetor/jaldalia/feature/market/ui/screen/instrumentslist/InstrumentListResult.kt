/*
 * A sealed set of instrument list results, whose one case carries a symbol string.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.runtime.Immutable

@Immutable
sealed interface InstrumentListResult {
    @Immutable
    data class InstrumentDetails(
        val originalSymbol: String
    ) : InstrumentListResult
}
