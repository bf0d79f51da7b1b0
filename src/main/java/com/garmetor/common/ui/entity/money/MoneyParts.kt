/*
 * Holds formatted money text with the index ranges of its segments, and splits it into two logical
 * ranges that attach the currency to the neighbouring number part.
 */
package com.garmetor.common.ui.entity.money

import androidx.compose.runtime.Immutable

@Immutable
public data class MoneyParts(
    val value: String,
    val integerIndices: IntRange,
    val partialIndices: IntRange,
    val currencyIndices: IntRange?,
) {
    /**
     * For "$12.50" (currency 0..0, integer 1..2) the pair is 0..2 and the fraction range. A null
     * currency counts as index 0, so the first branch is taken only when the integer part does not
     * start at 0.
     */
    public val logicalPartIndices: Pair<IntRange, IntRange> =
        if ((currencyIndices?.first ?: 0) < integerIndices.first) {
            ((currencyIndices?.first ?: 0)..integerIndices.last) to partialIndices
        } else {
            // Here the currency follows the number, so the fraction range is stretched to the
            // currency's end. With no currency it stays the fraction range.
            integerIndices to (partialIndices.first..(currencyIndices?.last ?: partialIndices.last))
        }
}
