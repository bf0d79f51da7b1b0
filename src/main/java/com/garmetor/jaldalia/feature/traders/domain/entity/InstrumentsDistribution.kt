/*
 * Pairs a total count with a list of instrument categories and each one's share of deals; nothing
 * here checks that shares add up or that categories are unique.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class InstrumentsDistribution(
    val total: Int,
    val instruments: List<Instrument>,
) {
    @Immutable
    data class Instrument(
        val type: Type,
        val dealsPercent: Float,
    ) {
        enum class Type {
            Commodities,
            Currency,
            Metals,
            Oil,
            Cfd,
            CfdEu,
            CfdNyse,
            CfdNasdaq,
            CfdHkex,
            Index,
            Crypto,
            Unknown,
        }
    }
}
