/*
 * Runs one of six argument-less suspend actions, chosen by the index fixed at construction,
 * against the owner's repository and shared state flow. Indices 0 and 1 need a session and throw
 * without one. Indices 2 and 4 run on the caller's dispatcher, not IO. Indices 3 and 5 fetch a
 * step result on IO and then write its step into the shared state. Index 3 returns only the step
 * and index 5 returns the whole result.
 */
package app.registration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FormStepLambda(private val switchIndex: Int, private val owner: RegistrationViewModel) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (switchIndex) {
            0 -> {
                val session = owner.state.value.session ?: throw IllegalArgumentException("Required value was null.")
                withContext(Dispatchers.IO) { owner.repository.requestCaptcha(session) }
            }
            1 -> {
                val session = owner.state.value.session ?: throw IllegalArgumentException("Required value was null.")
                withContext(Dispatchers.IO) { owner.repository.requestTemplateOtp(session) }
            }
            // No withContext here, so confirmEmail runs on whatever context invoked the action.
            2 -> owner.repository.confirmEmail()
            3 -> {
                val stepResult = withContext(Dispatchers.IO) { owner.repository.fetchStepResult() }
                val current = owner.state
                // The compare-and-set loop retries when another writer changed the state between
                // read and write, so a concurrent session or flag update is not lost.
                while (true) {
                    val oldState = current.value
                    if (current.compareAndSet(oldState, oldState.copy(step = stepResult.step))) {
                        break
                    }
                }
                stepResult.step
            }
            4 -> {
                owner.repository.dataSource.finish()
                // Unit is returned explicitly, so the action's result does not depend on what
                // finish returns.
                Unit
            }
            else -> {
                val stepResult = withContext(Dispatchers.IO) { owner.repository.refreshStepResult() }
                val current = owner.state
                while (true) {
                    val oldState = current.value
                    if (current.compareAndSet(oldState, oldState.copy(step = stepResult.step))) {
                        break
                    }
                }
                stepResult
            }
        }
    }
}
