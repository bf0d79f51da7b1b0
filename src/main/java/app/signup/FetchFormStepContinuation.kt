/*
 * Fetches the form for a signup step with one of two requests chosen by kind, and converts the
 * response into a Form.
 */
package app.signup

import app.enummap.toForm

private class FetchFormStepContinuation(
    // Selects which form request this call makes
    private val kind: Int,
    private val repository: SignupRepository,
    private val step: String
) {
    suspend operator fun invoke() = when (kind) {
        // Only 0 picks the basic form; every other value picks the signup form.
        0 -> repository.api.getBasicForm(step).toForm()
        else -> repository.api.getSignupForm(step).toForm()
    }
}
