/*
 * Holds a digit string with its box, substitution count and confidence.
 */
package app.cardscan

data class DigitGroup(
    val digits: String,
    val box: OcrBox,
    val substitutions: Int,
    val confidence: Float,
)
