/*
 * Groups a server number and name with its instruments and favorite instrument symbols as one
 * immutable value.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument

/**
 * Compose treats instances as stable, so callers must not mutate the passed lists afterward.
 */
@Immutable
data class InstrumentGroup(
    val server: Int,
    val name: String,
    val instruments: List<Instrument>,
    val favoritesInstrumentSymbols: List<String>,
)
