/*
 * Declares storage and lifecycle for the login session: streams of logout events and session
 * state, an access-token read that may be null, and calls to create, update, start or end a
 * session and save the PIN. LoginModel creates a session after a login and starts it after an
 * unlock.
 */
package com.garmetor.common.feature.auth.domain

import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.core.domain.entity.AccessToken
import kotlinx.coroutines.flow.Flow

interface AuthSessionRepository {

    val logoutEvents: Flow<Unit>

    val session: Flow<AuthSession>

    suspend fun readToken(): AccessToken?

    suspend fun createSession(credentials: AuthCredentials, isGuest: Boolean = false)

    suspend fun updateSession(credentials: AuthCredentials)

    suspend fun startSession()

    suspend fun logout()

    suspend fun hasSession(): Boolean

    suspend fun savePin(code: String)

    suspend fun clearSessionIfNeeded(): Boolean
}
