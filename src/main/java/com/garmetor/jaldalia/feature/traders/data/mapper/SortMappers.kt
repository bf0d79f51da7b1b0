package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.jaldalia.feature.traders.domain.entity.Sort

/**
 * The stored name of the favourites sort; mapToDomainSort reads it back.
 */
internal fun Sort.getStorageValue(): String = when (this) {
    Sort.Default -> "default"
    Sort.TotalEquity -> "total_equity"
    Sort.Profit -> "profit"
    Sort.InvestorsCount -> "investors_count"
    Sort.Date -> "date"
    Sort.Risk -> "risk"
}

/**
 * Parses a stored sort name and throws IllegalStateException on any unknown value.
 */
internal fun String.mapToDomainSort(): Sort = when (this) {
    "investors_count" -> Sort.InvestorsCount
    "default" -> Sort.Default
    "total_equity" -> Sort.TotalEquity
    "risk" -> Sort.Risk
    "date" -> Sort.Date
    "profit" -> Sort.Profit
    else -> error("unknown sort: $this")
}
