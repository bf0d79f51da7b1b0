package app.ui5

/**
 * Moves to the next signup stage; every stage after the phone step settles on [SignupStepDone].
 */
suspend fun advanceSignupStage(state: UploadViewState): UploadViewState {
    // This when has no else branch, so any new stage must be mapped here before it compiles.
    val nextStage = when (state.stage) {
        SignupStepCode -> SignupStepPhone
        SignupStepPhone -> SignupStepDone
        SignupStepDone -> SignupStepDone
        SignupStepEmail -> SignupStepDone
    }
    return state.copy(stage = nextStage)
}

suspend fun setSignupStageCode(state: UploadViewState): UploadViewState {
    return state.copy(stage = SignupStepCode)
}
