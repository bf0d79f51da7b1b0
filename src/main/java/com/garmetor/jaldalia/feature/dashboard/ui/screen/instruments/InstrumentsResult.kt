package com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments

import androidx.compose.runtime.Immutable

/**
 * BelvaRa identifies its instrument by symbol alone, with no other fields.
 */
@Immutable
sealed interface InstrumentsResult {
    @Immutable
    data class BelvaRa(
        val symbol: String,
    ) : InstrumentsResult
}
