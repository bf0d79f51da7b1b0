/*
 * Converts trader category names to and from their stored string form.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

/**
 * Matching is exact and case-sensitive, so any other string, such as "profit", throws
 * IllegalStateException.
 */
fun mapToCategory(value: String) = when (value) {
    "InvestorsCount" -> TradersCategory.InvestorsCount
    "Favorite" -> TradersCategory.Favorite
    "TotalEquity" -> TradersCategory.TotalEquity
    "Profit" -> TradersCategory.Profit
    "Date" -> TradersCategory.Date
    "Risk" -> TradersCategory.Risk
    else -> error("unknown traders category - $value")
}

/**
 * This is the inverse of mapToCategory, so the storageValue of any category parses back to that
 * same category. Because this is a when expression with no else branch, adding a category fails
 * compilation until it is mapped here.
 */
val TradersCategory.storageValue: String
    get() = when (this) {
        TradersCategory.InvestorsCount -> "InvestorsCount"
        TradersCategory.Favorite -> "Favorite"
        TradersCategory.TotalEquity -> "TotalEquity"
        TradersCategory.Profit -> "Profit"
        TradersCategory.Date -> "Date"
        TradersCategory.Risk -> "Risk"
    }
