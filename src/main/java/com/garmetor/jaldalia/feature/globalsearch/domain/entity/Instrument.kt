/*
 * Holds one instrument as a search result item: its icon, its symbol, an optional original symbol
 * and its display text.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal

@Immutable
data class Instrument(
    val icon: InstrumentIcon,
    val symbol: Symbol,
    val symbolOriginal: SymbolOriginal?,
    val text: String = "",
)
