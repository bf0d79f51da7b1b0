package app.cardscan

/** A chain of digit groups; [cumulativeLengths] holds the running start offsets of the groups. */
data class DigitChain(
    val digits: String,
    val groupLengths: List<Int>,
    val groupBoxes: List<OcrBox>,
    val box: OcrBox,
    val lastGroupBox: OcrBox,
    val lastRowBox: OcrBox,
    val substitutions: Int,
    val confidence: Float,
    val rowCount: Int,
) {
    /**
     * Has one more entry than groupLengths: [4,4,4,4] gives [0,4,8,12,16], with the last entry
     * being the total length. Empty gives [0].
     */
    val cumulativeLengths: List<Int> = if (groupLengths.isEmpty()) {
        listOf(0)
    } else {
        buildList {
            var acc = 0
            add(acc)
            groupLengths.forEach {
                acc += it
                add(acc)
            }
        }
    }
}
