/*
 * Immutable bundle of lock progress, torch flag, model availability and recognition state.
 */
package app.camera

data class ViewState(
    val lockProgress: Float,
    val isTorchOn: Boolean,
    val modelAvailability: ModelAvailability,
    val recognitionState: ScanState2
)
