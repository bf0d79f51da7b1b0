/*
 * Models the dashboard's traders section as either a ready state, whose defaults give an empty map
 * and zero favorites, or an error with an optional title and message.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import ru.evlarex.resources.TextRef

@Immutable
sealed interface TradersBlock {
    @Immutable
    data class Ready(
        val traders: Map<TradersCategory, List<Trader>> = emptyMap(),
        val favoriteCount: Int = 0,
    ) : TradersBlock

    @Immutable
    data class Error(
        val title: TextRef?,
        val message: TextRef?,
    ) : TradersBlock
}
