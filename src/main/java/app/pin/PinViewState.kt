/*
 * Immutable PIN screen state: the typed code, an optional first code for confirmation, the input
 * stage, and the error and progress flags. Its toString labels it ViewState.
 */
package app.pin

data class PinViewState(
    val currentCode: String,
    val firstCode: String?,
    val inputStage: InputStage,
    val showCodeMismatchError: Boolean,
    val showProgressBar: Boolean,
) {
    override fun toString(): String =
        "ViewState(currentCode=$currentCode, firstCode=$firstCode, inputStage=$inputStage, " +
            "showCodeMismatchError=$showCodeMismatchError, showProgressBar=$showProgressBar)"
}
