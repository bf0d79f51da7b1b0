/*
 * Defines the reminder data contract: an auth status fetched on demand, persisted reminder values
 * exposed as flows with suspend setters, and a credentials read.
 */
package com.garmetor.common.feature.googleauthenticator.domain

import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorResult

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow

interface GoogleAuthenticatorRepository {

    /**
     * In the shown implementation, isAuthGoogle emits nothing until this call completes.
     */
    suspend fun fetchIsAuthGoogle()

    fun isAuthGoogle(): Flow<Boolean>

    val openGoogle2f: Flow<Boolean>

    suspend fun setOpenGoogle2f(value: Boolean)

    val lastShowing: Flow<LocalDateTime?>

    suspend fun setLastShowing(value: LocalDateTime)

    val numberOfImpressions: Flow<Int>

    suspend fun setNumberOfImpressions(value: Int)

    suspend fun addImpression()

    suspend fun readGoogleAuthCredentials(): GoogleAuthenticatorResult

}
