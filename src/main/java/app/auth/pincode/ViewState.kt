/*
 * Pin-entry state that StateLambda replaces by copy and CodeCheckLambda compares.
 */
package app.auth.pincode

data class ViewState(
        val currentCode: String, val firstCode: String?, val inputStage : PinInputStep,
        val showCodeMismatchError: Boolean, val showProgressBar: Boolean
    )
