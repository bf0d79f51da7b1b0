/*
 * Draws one row of a lazy list: Compose passes a row index, the instrument at that index is read
 * from the list given at construction, and it is rendered as a LeaderCard. Unavailable instruments
 * get a lower alpha. A click reports the instrument's symbol, not the row index, to the callback.
 */
package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName

class StocksTabContentItemContent(
    private val items: List<InstrumentUi>,
    private val onInstrumentClick: (Symbol) -> Unit
): @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or this throws IndexOutOfBoundsException. The item
        // count given to the lazy list must therefore match items.size.
        val instrument = items[index]
        // Unavailable instruments are shown dimmed
        val modifier = Modifier.alpha(if(instrument.available is TradingAvailability.Unavailable) 0.4f else 1f)
        // The displayed name comes from symbolOriginal through extractInstrumentName, while the
        // click callback receives the separate symbol field.
        LeaderCard(
            name = extractInstrumentName(instrument.symbolOriginal),
            quote = instrument.quote,
            changingPercent = instrument.changingPercent,
            isChangingPositive = instrument.isChangingPositive,
            icon = instrument.icon,
            onClick = {onInstrumentClick(instrument.symbol)},
            modifier = modifier
        )
    }
}
