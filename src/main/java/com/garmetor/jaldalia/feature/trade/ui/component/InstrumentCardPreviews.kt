/*
 * Draws two sample InstrumentCard instances and a lone favorite badge, with fixed literal data in
 * place of a real data source. Both functions are private extensions on layout scopes, so they can
 * only run inside a Column or Box that a caller supplies.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconScope
import java.math.BigDecimal

/**
 * Stacks the two sample cards in the receiver Column, each filling the full width, with a no-op
 * favorite callback.
 */
@Composable
private fun ColumnScope.previews() {
    // First sample: isProfitPrice and isFavorite are true, the price string carries a plus sign,
    // and costDescription is null.
    InstrumentCard(
        instrument = InstrumentUi(
            icon = SeparatedIcon.Single(UrlPath(""), null),
            symbol = Symbol("EURUSD_cl"),
            symbolOriginal = SymbolOriginal("EURUSD"),
            bid = "54357.87465",
            bidPrice = "1",
            askPrice = "2",
            price = "+1254.76654",
            priceChangePercentage = "2.37%",
            isProfitPrice = true,
            isFavorite = true,
            downPrice = BigDecimal.valueOf(1.0),
            costDescription = null,
            hourlyCost = BigDecimal.valueOf(0.0),
            swap = BigDecimal.valueOf(25.0),
            allowBalanceIcon = null,
            availability = TradingAvailability.Available.Full(),
            spread = "1.3",
            accountCurrency = null,
        ),
        onFavoriteClick = {},
        modifier = Modifier.fillMaxWidth(),
    )
    // Second sample flips the first one: the price and percentage are negative, both flags are
    // false, and costDescription is a long unbroken string. The two cards therefore differ in
    // sign, favorite state and cost text.
    InstrumentCard(
        instrument = InstrumentUi(
            icon = SeparatedIcon.Single(UrlPath(""), null),
            symbol = Symbol("EURUSD_cl"),
            symbolOriginal = SymbolOriginal("EURUSD"),
            bid = "54357.87",
            bidPrice = "1",
            askPrice = "2",
            price = "-1254.76",
            priceChangePercentage = "-2.37%",
            isProfitPrice = false,
            isFavorite = false,
            downPrice = BigDecimal.valueOf(1.0),
            costDescription = "asdasdasdasdasdasdasdasdasdasdasdadasdasdasdads",
            hourlyCost = BigDecimal.valueOf(0.0),
            swap = BigDecimal.valueOf(25.0),
            allowBalanceIcon = null,
            availability = TradingAvailability.Available.Full(),
            spread = "1.3",
            accountCurrency = null,
        ),
        onFavoriteClick = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun BoxScope.favouriteStatusIcon() {
    // FavoriteStatusIcon is a member of SeparatedIconScope, so with() brings it into reach; it
    // gets a bare Modifier.
    with(SeparatedIconScope) {
        FavoriteStatusIcon(Modifier)
    }
}
