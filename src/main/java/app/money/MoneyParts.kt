/*
 * Pairs a string value with three IntRange fields, the last of them optional; as a data class, its
 * equality and copy cover all four fields.
 */
package app.money

data class MoneyParts(
    val value: String,
    val integerIndices: IntRange,
    val partialIndices: IntRange,
    val currencyIndices: IntRange?,
) {
    init {
        val start = currencyIndices?.first ?: 0

        // The computed range is not stored.
        when {
            start < integerIndices.first -> IntRange(currencyIndices?.first ?: 0, integerIndices.last)
            else -> IntRange(partialIndices.first, currencyIndices?.last ?: partialIndices.last)
        }
    }
}
