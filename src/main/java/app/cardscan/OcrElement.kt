/*
 * Holds one recognized text piece with its box and confidence.
 */
package app.cardscan

data class OcrElement(
    val text: String,
    val box: OcrBox,
    val confidence: Float,
)
