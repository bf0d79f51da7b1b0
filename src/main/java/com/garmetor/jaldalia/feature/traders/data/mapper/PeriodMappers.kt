/*
 * Converts a Period to and from short string codes, one form for network requests and one for
 * storage. Both forms currently give the same code for each period, so one parser reads either.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.jaldalia.feature.traders.domain.entity.Period

internal val Period.networkValue: String
    get() = when (this) {
        Period.D1 -> "1d"
        Period.D7 -> "7d"
        Period.M1 -> "1m"
        Period.M3 -> "3m"
        Period.M6 -> "6m"
        Period.Y1 -> "1y"
        Period.All -> "all"
    }

/**
 * Must stay in step with mapToDomainPeriod, which is the only reader shown for these codes.
 */
internal val Period.storageValue: String
    get() = when (this) {
        Period.D1 -> "1d"
        Period.D7 -> "7d"
        Period.M1 -> "1m"
        Period.M3 -> "3m"
        Period.M6 -> "6m"
        Period.Y1 -> "1y"
        Period.All -> "all"
    }


/**
 * Matching is exact and case-sensitive; any other string, such as "1D" or an empty one, throws
 * IllegalStateException.
 */
internal fun mapToDomainPeriod(value: String): Period {
    return when (value) {
        "1d" -> Period.D1
        "7d" -> Period.D7
        "1m" -> Period.M1
        "3m" -> Period.M3
        "6m" -> Period.M6
        "1y" -> Period.Y1
        "all" -> Period.All
        else -> error("unknown period value - $value")
    }
}
