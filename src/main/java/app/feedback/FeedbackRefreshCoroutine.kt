/*
 * Three independent suspend actions on the owning view model: two write preference edits through
 * the repository gateway, and one runs and then clears a deferred trigger held in UI state.
 */
package app.feedback

import app.cache.flow.PermissionTimestampCoroutine
import app.dashboard.MultiStepSuspendLambda
import java.time.Instant
import kotlinx.coroutines.flow.update

class FeedbackRefreshCoroutine(private val owner: FeedbackTriggerViewModel) {

    suspend fun refreshTrigger() {
        val repository = owner.repository
        repository.gateway.editPreferences(MultiStepSuspendLambda(2, null, 28))
    }

    suspend fun refreshDeferred() {
        val uiState = owner.uiState
        // The trigger runs before it is cleared, so if execute throws, the trigger stays set in
        // the state.
        uiState.value.deferredTrigger?.execute()
        with(uiState) { update { it.copy(deferredTrigger = null) } }
    }

    suspend fun refreshInstant() {
        val repository = owner.repository
        val instant = Instant.now()
        repository.gateway.editPreferences(PermissionTimestampCoroutine(instant, null, 1))
    }
}
