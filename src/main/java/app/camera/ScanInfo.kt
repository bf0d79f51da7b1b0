/*
 * Progress value paired with an optional card number, hashed with the same formula as
 * ProcessingState.
 */
package app.camera

data class ScanInfo(
    val progress: Float,
    val cardNumber: String?
) {
    override fun hashCode(): Int = (cardNumber?.hashCode() ?: 0) * 31 + progress.toBits()

    override fun toString(): String = "ScanInfo(cardNumber=$cardNumber, progress=$progress)"
}
