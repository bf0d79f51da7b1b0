/*
 * Pairs a candidate number with its brand, box, score and two flags.
 */
package app.cardscan

data class CardNumberCandidate(
    val number: String,
    val brand: CardBrand,
    val box: OcrBox,
    val score: Float,
    val standardGrouping: Boolean,
    val strong: Boolean,
)
