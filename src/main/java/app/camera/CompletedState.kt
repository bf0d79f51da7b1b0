/*
 * CardProgressState holding a recognized card and its progress value, compared by value.
 */
package app.camera

import card.scan.RecognizedCard

data class CompletedState(
    val card: RecognizedCard,
    val progress: Float
) : CardProgressState {
    override fun toString(): String = "Completed(card=$card, progress=$progress)"
}
