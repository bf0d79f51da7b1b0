/*
 * CardProgressState for an unfinished scan; its hashCode combines the card number's hash with the
 * progress bits.
 */
package app.camera

data class ProcessingState(
    val progress: Float,
    val cardNumber: String?
) : CardProgressState {
    override fun hashCode(): Int = (cardNumber?.hashCode() ?: 0) * 31 + progress.toBits()

    override fun toString(): String = "Processing(cardNumber=$cardNumber, progress=$progress)"
}
