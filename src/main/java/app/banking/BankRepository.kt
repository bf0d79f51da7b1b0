/*
 * Exposes preference-backed data through IndexedFlowCollector instances, all reading the same
 * preferencesFlow with distinct indexes 17 to 25. Suspend readers turn stored epoch seconds into
 * Instant values, and a writer edits preferences through BankDataSuspendLambda case 4. saveState
 * is the constructor's PreferenceStore typed as ActionHost, and each reader casts it back.
 */
package app.banking

import account.repository.IndexedFlowCollector
import app.config4.ActionHost
import app.flow9.PreferenceStore
import java.time.Instant
import text.input.DisposableRef

class BankRepository(
    preferenceStore: PreferenceStore,
    disposableRef: DisposableRef,
) {
    val store: IndexedFlowCollector = preferenceStore.preferencesFlow.let { flow ->
        IndexedFlowCollector(flow, 17)
    }
    val retryFlow: IndexedFlowCollector = IndexedFlowCollector(preferenceStore.preferencesFlow, 18)
    val cabinetUrl = IndexedFlowCollector(preferenceStore.preferencesFlow, 19)
    val statusFlow = IndexedFlowCollector(preferenceStore.preferencesFlow, 20)
    val counterFlow = IndexedFlowCollector(preferenceStore.preferencesFlow, 21)
    val timestampFlow = IndexedFlowCollector(preferenceStore.preferencesFlow, 22)
    /**
     * A stored 0 means unset and gives null; 60 gives an Instant 60 seconds after the epoch.
     */
    suspend fun loadTimestamp(): Instant? {
        // Runs only after construction, so saveState, which is initialized further down, is
        // already assigned.
        val epochSeconds = (saveState as PreferenceStore).readPreference(PrefKeys.timestampSeconds) as Long?
        val value = epochSeconds?.takeIf { it != 0L }
        return value?.let { Instant.ofEpochSecond(it) }
    }
    val flagFlow = IndexedFlowCollector(preferenceStore.preferencesFlow, 23)
    val stateFlow = IndexedFlowCollector(preferenceStore.preferencesFlow, 24)
    val settingsFlow = IndexedFlowCollector(preferenceStore.preferencesFlow, 25)
    val saveState: ActionHost = preferenceStore
    /**
     * Same zero-means-unset conversion as loadTimestamp, reading instantSeconds instead.
     */
    suspend fun loadInstant(): Instant? {
        val epochSeconds = (saveState as PreferenceStore).readPreference(PrefKeys.instantSeconds) as Long?
        val value = epochSeconds?.takeIf { it != 0L }
        return value?.let { Instant.ofEpochSecond(it) }
    }

    val context: DisposableRef = disposableRef

    /**
     * A missing key counts as enabled, so only an explicit false disables.
     */
    suspend fun isEnabled(): Boolean {
        val value = (saveState as PreferenceStore).readPreference(PrefKeys.enabled) as Boolean?
        return value ?: true
    }

    // Resets the launch counter to zero.
    suspend fun runBankLookup() {
        // Arity and null completion are placeholders; editPreferences invokes it, and create then
        // supplies the real receiver and continuation.
        val lambda = BankDataSuspendLambda(2, null, 4)
        (saveState as PreferenceStore).editPreferences(lambda)
    }
}
