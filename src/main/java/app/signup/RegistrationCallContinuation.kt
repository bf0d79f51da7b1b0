/*
 * Makes one of four registration requests chosen by kind and maps the response to a form, a SumSub
 * token or a step result. The return type is Any, so callers must cast to the type that matches
 * the kind they passed.
 */
package app.signup

import app.enummap.toForm
import progress.RegistrationFormStepResult
import progress.SumSubToken
import app.ui2.StepFactory

private class RegistrationCallContinuation(
    // Selects which registration request this call makes
    private val kind: Int,
    private val repository: SignupRepository
) {
    /**
     * 0 fetches the phone-change form, 1 the token, 2 the current step result; any other value
     * submits identity confirmation.
     */
    suspend operator fun invoke(): Any = when (kind) {
        0 -> repository.config.fetchPhoneChange().toForm()
        1 -> SumSubToken(repository.config.fetchIdentityConfirmation().sumSubToken)
        2 -> {
            val result = repository.config.fetchStepResult()
            // The parsed next step is combined with currentStep and steps taken from the same
            // response.
            val nextStep = StepFactory.withDimensions(
                StepFactory.parseStep(result.next),
                result.currentStep,
                result.steps
            )
            RegistrationFormStepResult(next = nextStep)
        }
        else -> {
            // Unlike kind 2, the step data here comes from the result field of the submit
            // response.
            val result = repository.config.submitIdentityConfirmation().result
            RegistrationFormStepResult(
                next = StepFactory.withDimensions(
                    StepFactory.parseStep(result.next),
                    result.currentStep,
                    result.steps
                )
            )
        }
    }
}
