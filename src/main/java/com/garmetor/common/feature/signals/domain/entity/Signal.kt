/*
 * Models a trading signal for one instrument: its title, two symbol forms, icon, time, a
 * recommendation and named integer indicator values, plus a favorite flag.
 */
package com.garmetor.common.feature.signals.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import java.time.LocalDateTime

@Immutable
data class Signal(
    val isFavorite: Boolean,
    val title: String,
    val symbol: Symbol,
    val symbolOriginal: SymbolOriginal,
    val icon: InstrumentIcon,
    val dateTime: LocalDateTime,
    val recommendation: Recommendation,
    val indicators: Map<String, Int>,
) {

    enum class Type {
        Favorite,
        Crypto, Currency, Commodities, CfdNyse, CfdNasdaq, CfdEu, CfdHkex, Index
    }

    /**
     * Ordered from the strongest sell to the strongest buy, with Neutral in the middle.
     */
    enum class Recommendation { SellActive, Sell, Neutral, Buy, BuyActive }
}
