/*
 * Tabs of the market screen, each pairing an entry with a TextRef title built from a string
 * resource.
 */
package com.garmetor.jaldalia.feature.market.ui.entity

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

enum class MarketTab(val title: TextRef) {
    Favorite(resRef(R.string.favorites)),
    /**
     * toCategory maps this tab to Analytics.Category.Unknown.
     */
    AllMarket(resRef(R.string.allMarket)),
    Crypto(resRef(R.string.crypto)),
    Currency(resRef(R.string.currencyExchange)),
    Stocks(resRef(R.string.stock)),
    Commodities(resRef(R.string.commodities)),
    Index(resRef(R.string.indices))
}
