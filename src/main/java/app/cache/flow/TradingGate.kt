/*
 * Holds a preference store and account preferences, exposing flows derived from the store's
 * preferences flow and reading two trading settings on demand. The preferences field is the same
 * object as the client, so casting it back to PreferenceStore succeeds.
 */
package app.cache.flow

import app.actions.TransformedFlow
import app.config4.PreferenceSource
import app.feedback.AppStateLambda
import app.flow5.AuthRepository
import app.flow9.AccountPreferences
import app.flow9.PreferenceStore
import app.flowutil.transformFlow
import jb0.u_2
import java.time.Instant

class TradingGate(
    client: PreferenceStore,
    val storage: AccountPreferences
) {
    val preferences: PreferenceSource = client

    val flow = TransformedFlow(client.preferencesFlow, 3)

    val stateFlow = u_2.C(
        client.preferencesFlow.transformFlow(AppStateLambda(2, null, 10)),
        AppStateLambda(2, null, 11)
    )

    val repository = AuthRepository(storage.currentPreferences, 12)

    /**
     * A missing stored value reads as false.
     */
    suspend fun isTradingAllowed(): Boolean =
        (preferences as PreferenceStore).readPreference(BaseOption.tradingAllowed) ?: false

    /**
     * The stored number is taken as epoch seconds, so 60 becomes one minute after the epoch, and a
     * missing value stays null.
     */
    suspend fun fetchServerTime(): Instant? =
        (preferences as PreferenceStore).readPreference(BaseOption.serverTime)
            ?.let { Instant.ofEpochSecond(it) }
}
