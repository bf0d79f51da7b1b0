/*
 * Keeps the sign-in state in SessionStore and exposes it as a flow of AuthSession values. An
 * in-memory authorized flag picks how stored session data is mapped: as an active session after
 * startSession, as a guest session while unauthorized with the stored guest flag set, otherwise a
 * fixed Inactive. createSession saves the credentials before starting the session. logout resets
 * the flag, clears storage and emits an event.
 */
package com.garmetor.common.feature.auth.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.AccessToken
import com.garmetor.lib.annotation.SingleIn
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
public class AuthSessionDataRepository @Inject constructor(
    private val sessionStore: SessionStore,
    private val appPreferences: AppPreferences,
) : AuthSessionRepository {

    /**
     * Starts false on every launch, so until startSession runs the stream can only yield a guest
     * or inactive session.
     */
    private val isAuthorized = MutableStateFlow(false)

    /**
     * flatMapLatest drops the previous inner flow each time the flag changes. The guest flag is
     * read once per change, not observed. A stored "true" selects guest mapping, while null or any
     * other text gives false through toBoolean and yields Inactive.
     */
    private val authSession: Flow<AuthSession> = isAuthorized.flatMapLatest { isAuthorized ->
        when {
            isAuthorized -> sessionStore.data(getSessionMapper())
            sessionStore.read(IS_GUEST_SESSION_KEY).toBoolean() ->
                sessionStore.data(getGuestSessionMapper())
            else -> flowOf(AuthSession.Inactive)
        }
    }

    override val session: Flow<AuthSession> = authSession

    /**
     * Three extra buffer slots let emit return without waiting for slow collectors. With no
     * collector, the event is dropped.
     */
    private val _logoutEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 3)
    override val logoutEvents: Flow<Unit> = _logoutEvents

    // Clears the stored session once and records when that happened.
    override suspend fun clearSessionIfNeeded(): Boolean {
        // A stored timestamp means the clear already ran, so later calls return false and leave
        // the session alone.
        if (appPreferences.get(sessionMigratedAtKey) != null) return false

        sessionStore.clearSession()
        appPreferences.edit { set(sessionMigratedAtKey, Instant.now().toEpochMilli()) }

        return true
    }

    override suspend fun createSession(credentials: AuthCredentials, isGuest: Boolean) {
        sessionStore.createSession(credentials.id.toString(), credentials.token.value)
        sessionStore.save(SECRET_KEY, credentials.secret)
        sessionStore.save(TOKEN_EXPIRATION_KEY, credentials.expiresAt)
        sessionStore.save(IS_GUEST_SESSION_KEY, isGuest.toString())
        // All values are saved before the flag flips, so the active mapper reads the new token.
        startSession()
    }

    /**
     * A stored PIN, not a token, decides whether a session exists.
     */
    override suspend fun hasSession(): Boolean =
        sessionStore.read(PIN_KEY) != null

    override suspend fun logout() {
        isAuthorized.value = false
        sessionStore.clearSession()
        _logoutEvents.emit(Unit)
    }

    override suspend fun readToken(): AccessToken? =
        sessionStore.token?.let { AccessToken(it) }

    override suspend fun savePin(code: String) {
        sessionStore.save(PIN_KEY, code)
    }

    override suspend fun startSession() {
        isAuthorized.value = true
    }

    /**
     * Rewrites the stored credentials without touching the guest flag or the authorized state.
     */
    override suspend fun updateSession(credentials: AuthCredentials) {
        sessionStore.updateSession(
            name = credentials.id.toString(),
            token = credentials.token.value,
            secretId = credentials.secret,
            tokenExpire = credentials.expiresAt
        )
    }
}

public const val ACCESS_TOKEN_KEY: String = "password"

public const val BIOMETRY_ACTIVE_KEY: String = "isBiometryActive"

private const val IS_GUEST_SESSION_KEY: String = "isGuestSession"

public const val OPEN_GOOGLE_2F: String = "openGoogle2f"

public const val PIN_KEY: String = "pin"

public const val PIN_REMAINING_ATTEMPTS_KEY: String = "pinRetryCount"

private const val SECRET_KEY: String = "secretId"

private const val TOKEN_EXPIRATION_KEY: String = "tokenExpire"

private val sessionMigratedAtKey: Preferences.Key<Long> =
    longPreferencesKey("sessionMigratedAt")

private fun toActiveSession(data: SessionStore.Data): AuthSession {
    val password = data.read(ACCESS_TOKEN_KEY)

    // A stored token yields Active. Without one the result is Inactive, even while authorized.
    return if (password != null) {
        AuthSession.Active(
            token = AccessToken(password)
        )
    } else {
        AuthSession.Inactive
    }
}

private fun getSessionMapper(): (SessionStore.Data) -> AuthSession =
    { data -> toActiveSession(data) }

private fun toGuestSession(data: SessionStore.Data): AuthSession {
    val password = data.read(ACCESS_TOKEN_KEY)

    return if (password != null) {
        AuthSession.Guest(
            token = AccessToken(password)
        )
    } else {
        AuthSession.Inactive
    }
}

private fun getGuestSessionMapper(): (SessionStore.Data) -> AuthSession =
    { data -> toGuestSession(data) }
