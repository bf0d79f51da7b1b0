/*
 * Keeps the app's login session in one Android AccountManager account whose type is the app's
 * package name. The account password holds the token, user data holds other keyed strings, and
 * typed values are stored as JSON. A listener on a dedicated handler thread turns system
 * account-list changes into a shared current-account state flow, which feeds the name and data
 * flows. Writes through save and reset also emit a change signal, so data runs its transform again
 * against the current account. Most reads use the last account of the app's type.
 */
package com.garmetor.common.feature.auth.data

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.core.os.bundleOf
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.onStartEmit
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class AccountManagerSessionStore(
    @ApplicationContext private val context: Context,
    private val json: Json,
) : SessionStore {

    private val accountManager = AccountManager.get(context)

    /**
     * Looper thread that receives the account-update callbacks and the remove and rename
     * callbacks.
     */
    private val accountManagerHandler = HandlerThread("accountManagerSubscription")
        .apply {
            start()
        }.let {
            Handler(it.looper)
        }

    /**
     * SupervisorJob keeps a failing child from cancelling the scope that shares sessionAccount.
     */
    private val sharedAccountScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * A change signal that never makes emit wait (a collector that saves while it handles a change
     * would wait for itself); a busy collector gets the latest one. With no collectors it is dropped.
     */
    private val dataChangedEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Current session account, refreshed whenever the device account list changes.
    private val sessionAccount: StateFlow<Account?> = callbackFlow<Account?> {
        // trySend is used because the callback cannot suspend; the list becomes the last account
        // of this app's type, or null when none is present.
        val listener = OnAccountsUpdateListener { accounts ->
            trySend(accounts.filterAccount(context))
        }
        // Passing true makes AccountManager call the listener at once with the current accounts,
        // so the state gets a real value without waiting for a change.
        accountManager.addOnAccountsUpdatedListener(
            listener, accountManagerHandler, true
        )
        // With SharingStarted.Lazily, sharing starts on the first collector and is not stopped by
        // later unsubscribes, so this runs only when the scope is cancelled.
        awaitClose {
            accountManager.removeOnAccountsUpdatedListener(listener)
        }
    }.flowOn(accountManagerHandler.asCoroutineDispatcher())
        .stateIn(sharedAccountScope, SharingStarted.Lazily, null)

    /**
     * Nothing is emitted while no session account exists, including the initial null state.
     */
    override val name: Flow<String> = sessionAccount.filterNotNull().map { it.name }

    private fun readAccount(): Account? =
        accountManager.getAccountsByType(context.packageName).lastOrNull()

    override suspend fun reset() {
        val account = readAccount() ?: return
        // The returned future is not awaited, so the change signal below can come before removal
        // finishes.
        accountManager.removeAccount(account, null, accountManagerHandler)
        dataChangedEvents.emit(Unit)
    }

    /**
     * Returns an empty string rather than null when there is no session.
     */
    override suspend fun readName(): String = readAccount()?.name.orEmpty()

    override suspend fun <T : Any> read(key: String, serializer: KSerializer<T>): T? {
        // Null when there is no account or no value for the key; decoding errors from Json are not
        // caught.
        val data = read(key) ?: return null
        return json.decodeFromString(serializer, data)
    }

    override suspend fun read(key: String): String? {
        val account = readAccount() ?: return null
        return accountManager.getUserData(account, key)
    }

    /**
     * One-time snapshot: the key "password" reads the account password (the token), and any other
     * key reads user data.
     */
    override fun <T> getData(transform: (SessionStore.Data) -> T): T? {
        val accountName = readAccount() ?: return null
        return transform(object : SessionStore.Data {
            override fun read(key: String): String? {
                return if (key == "password") accountManager.getPassword(accountName)
                else accountManager.getUserData(accountName, key)
            }
        })
    }

    /**
     * Unlike readAccount, this is true for any number of matching accounts.
     */
    override fun sessionExists(): Boolean =
        accountManager.getAccountsByType(context.packageName).isNotEmpty()

    override val token: String?
        get() {
            val account = readAccount() ?: return null
            return accountManager.getPassword(account)
        }

    override fun createSession(name: String, token: String) {
        val account = Account(name, context.packageName)
        // addAccountExplicitly returns false when the account already exists; then only the
        // password is replaced and existing user data is kept.
        val added = accountManager.addAccountExplicitly(account, token, bundleOf())
        if (!added) {
            accountManager.setPassword(account, token)
        }
    }

    override fun updateSession(
        name: String, token: String, secretId: String, tokenExpire: String
    ) {
        readAccount()?.let { account ->
            if (account.name != name) accountManager.renameAccount(
                account, name, { }, accountManagerHandler
            )
            // The account is read again because the captured Account object still carries the old
            // name after a rename request.
            val account1 = readAccount()
            accountManager.setPassword(account1, token)
            accountManager.setUserData(account1, "secretId", secretId)
            accountManager.setUserData(account1, "tokenExpire", tokenExpire)
        }
    }

    /**
     * No change signal is emitted here; sessionAccount still updates through the listener.
     */
    override fun clearSession() {
        val packageName = context.packageName
        accountManager.getAccountsByType(packageName).forEach {
            accountManager.removeAccount(it, { }, accountManagerHandler)
        }
    }

    override suspend fun save(key: String, value: String?) {
        // Without a session the value is dropped silently.
        val account = readAccount() ?: return
        accountManager.setUserData(account, key, value)

        dataChangedEvents.emit(Unit)
    }

    override suspend fun <T : Any> save(key: String, value: T?, serializer: KSerializer<T>) {
        save(key, value?.let { json.encodeToString(serializer, it) })
        // save above already signals, and with one buffer slot and DROP_OLDEST a busy collector
        // may see the two signals as one.
        dataChangedEvents.emit(Unit)
    }

    /**
     * If account A arrives, the transform runs once; each save or reset runs it again. When the
     * account changes to B, transformLatest cancels A's inner flow and restarts with B.
     */
    override fun <T> data(transform: (SessionStore.Data) -> T): Flow<T> =
        sessionAccount.filterNotNull().transformLatest { accountName ->
            emitAll(dataChangedEvents.onStartEmit(Unit).transform {
                emit(accountName)
            })
        }.map { account ->
            transform(object : SessionStore.Data {
                override fun read(key: String): String? {
                    return if (key == "password") accountManager.getPassword(account)
                    else accountManager.getUserData(account, key)
                }
            })
        }
}


private const val SECRET_KEY = "secretId"

private const val TOKEN_EXPIRATION_KEY = "tokenExpire"

/**
 * For example, [other-type account, A, B] gives B, and an empty array gives null.
 */
internal fun Array<Account?>.filterAccount(context: Context): Account? {
    return filterNotNull().findLast { account -> account.type == context.packageName }
}
