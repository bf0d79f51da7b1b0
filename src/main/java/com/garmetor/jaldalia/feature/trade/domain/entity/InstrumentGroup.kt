/*
 * Immutable value pairing a server's named instrument list with its favorite symbols.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class InstrumentGroup(
    val server: Int,
    val name: String,
    val instruments: List<Instrument>,
    val favoritesInstrumentSymbols: List<String>,
)
