/*
 * Holds a line's text, box, angle, confidence and its element list.
 */
package app.cardscan

data class OcrLine(
    val text: String,
    val box: OcrBox,
    val angle: Float,
    val confidence: Float,
    val elements: List<OcrElement>,
)
