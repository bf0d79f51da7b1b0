package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.jaldalia.feature.traders.domain.entity.Sort

/**
 * The stored name of the favourites sort; mapToDomainSort reads it back.
 */
internal val Sort.storageValue: String
    get() = when (this) {
        Sort.Default -> "Default"
        Sort.TotalEquity -> "TotalEquity"
        Sort.Profit -> "Profit"
        Sort.InvestorsCount -> "InvestorsCount"
        Sort.Date -> "Date"
        Sort.Risk -> "Risk"
    }

/**
 * Parses a stored sort name and throws IllegalStateException on any unknown value.
 */
internal fun String.mapToDomainSort(): Sort = Sort.entries.firstOrNull { it.storageValue == this }
    ?: error("unknown traders sort - $this")
