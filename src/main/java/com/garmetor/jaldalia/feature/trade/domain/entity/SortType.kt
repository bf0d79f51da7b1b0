/*
 * Enum of sort types that fromId looks up by constant name.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
enum class SortType {
    Volatility,
    Popular,
    Growth,
    Falling;

    companion object {
        /**
         * Matches the exact enum name, such as Growth, and returns null otherwise instead of
         * throwing like valueOf.
         */
        fun fromId(name: String): SortType? {
            return entries.find { it.name == name }
        }
    }
}
