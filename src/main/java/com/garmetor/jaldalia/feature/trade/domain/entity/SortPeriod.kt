/*
 * Enum of sort periods, each with a string id that fromId maps back to its constant.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
enum class SortPeriod(val id: String) {
    Today(id = "1d"),
    Week(id = "7d"),
    Month(id = "1m"),
    Quarter(id = "3m"),
    HalfYear(id = "6m"),
    Year(id = "1y");

    companion object {
        /**
         * Linear search over entries; unknown ids give null, and matching is case-sensitive, so 1D
         * finds nothing.
         */
        fun fromId(id: String): SortPeriod? {
            return entries.find { it.id == id }
        }
    }
}
