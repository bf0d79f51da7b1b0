/*
 * Six fixed values; their declaration order sets each value's ordinal.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

enum class TradersCategory {
    Favorite,
    InvestorsCount,
    TotalEquity,
    Profit,
    Date,
    Risk,
}
