/*
 * Keeps an Android account session's signed-in state and exposes it as flows. saveAccount stores
 * the credentials in the account manager and as user data, then sets sessionState to true. logout
 * sets it to false, clears the accounts and emits on events. derivedState is recomputed from
 * sessionState and the stored pin.
 */
package app.auth.remote

import android.accounts.Account
import android.os.Bundle
import app.auth5.AuthCredentials
import app.flow9.PreferenceStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest

class AccountSessionStore(
    private val context: SessionRepository,
    private val taskRunner: PreferenceStore
) {


    private val sessionState:
            MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * True only when no session is active and no "pin" user data exists; mapLatest cancels a
     * pending pin lookup if the state changes first.
     */
    val derivedState =
        sessionState.mapLatest { hasSession ->
            !hasSession && !hasPin()
        }

    /**
     * Emits wait in a buffer of three when collectors lag; with no collector the event is dropped.
     */
    private val eventFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 3
        )
    val events = eventFlow

    /**
     * When no migration timestamp is stored, wipes every account and all preferences and returns
     * true; otherwise returns false and changes nothing.
     */
    suspend fun hasStoredSession(): Boolean {

        val migrated =
            taskRunner.readPreference(SessionKeys.sessionMigratedAtKey)

        if (migrated == null) {

            context.clearAccounts()

            taskRunner.editPreferences {
                it.removeAll()
            }

            return true
        }

        return false
    }

    suspend fun saveAccount(
        credentials: AuthCredentials,
        isGuestSession: Boolean
    ) {

        val accountName = credentials.accountId.toString()
        val password = credentials.token
        val account = Account(accountName, context.appContext.packageName)
        val accountManager = context.accountManager
        // An account that already exists only gets its password updated
        if (!accountManager.addAccountExplicitly(account, password, Bundle(0))) {
            accountManager.setPassword(account, password)
        }
        // Dispatched after the account exists but before its user data is written.
        context.accountEvents.dispatch(AccountsChangedEvent(context.currentAccounts()))

        context.setUserData(
            "secretId",
            credentials.secret
        )

        context.setUserData(
            "tokenExpire",
            credentials.expiresAt
        )

        context.setUserData(
            "isGuestSession",
            isGuestSession.toString()
        )

        sessionState.emit(true)
    }

    suspend fun hasPin(): Boolean =
        context.getUserData(
            "pin"
        ) != null


    suspend fun logout() {
        sessionState.value = false
        context.clearAccounts()
        eventFlow.emit(Unit)
    }
}
