/*
 * Implements the authenticator repository on top of two sources: network calls through
 * GoogleAuthReminderApi and reminder values persisted in UserPreferences. The auth status is held
 * only in memory. It stays empty until fetchIsAuthGoogle completes, so anyone collecting
 * isAuthGoogle waits for that first fetch. The impression count, the last showing time and the
 * opt-in flag are read as flows mapped from the preference store, and they are written through
 * edit calls.
 */
package com.garmetor.common.feature.googleauthenticator.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorRepository
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorResult
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

/**
 * These name strings are what the store saves, so renaming a key would stop reading values already
 * written under the old name.
 */
private val OPEN_GOOGLE_2F: Preferences.Key<Boolean> = booleanPreferencesKey("OPEN_GOOGLE_2F")

private val LAST_SHOWING: Preferences.Key<Long> = longPreferencesKey("LAST_SHOWING")

private val NUMBER_OF_IMPRESSIONS: Preferences.Key<Int> = intPreferencesKey("NUMBER_OF_IMPRESSIONS")


@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class GoogleAuthenticatorRepositoryImpl @Inject constructor(
    private val api: GoogleAuthReminderApi,
    private val userPreferences: UserPreferences,
) : GoogleAuthenticatorRepository {
    // Null means not fetched yet; isAuthGoogle filters it out so collectors never see that state.
    private val _isAuthGoogle: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    // As a state flow, collectors get the latest fetched value and afterwards only distinct
    // changes.
    override fun isAuthGoogle(): Flow<Boolean> = _isAuthGoogle.asStateFlow().filterNotNull()
    override val numberOfImpressions: Flow<Int> = userPreferences.data.map { it[NUMBER_OF_IMPRESSIONS] ?: 0 }
    // The value is stored as whole epoch seconds and read back in UTC. Sub-second precision is
    // lost, and a missing key yields null.
    override val lastShowing: Flow<LocalDateTime?> = userPreferences.data.map { prefs ->
        prefs[LAST_SHOWING]?.let { LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC) }
    }
    override val openGoogle2f: Flow<Boolean> = userPreferences.data.map { it[OPEN_GOOGLE_2F] ?: false }

    override suspend fun addImpression() {
        // Reading and writing inside one edit block makes the increment a single atomic
        // read-modify-write, so a stored 2 becomes 3 and an absent key becomes 1.
        userPreferences.edit { prefs ->
            val impression = prefs[NUMBER_OF_IMPRESSIONS] ?: 0

            prefs[NUMBER_OF_IMPRESSIONS] = impression + 1
        }
    }

    override suspend fun fetchIsAuthGoogle() {
        // The network call runs inside the update lambda. If it throws, the flow keeps its
        // previous value and the exception reaches the caller.
        _isAuthGoogle.update {
            api.getListStatusAuth().isAuthGoogle
        }
    }

    override suspend fun readGoogleAuthCredentials(): GoogleAuthenticatorResult {
        val response = api.getAuthGoogle(v = 2)

        // A needOtp of null or false both count as no OTP required. A missing setupKey or qr
        // becomes an empty string rather than failing.
        return when (response.needOtp == true) {
            true -> GoogleAuthenticatorResult.OtpRequired
            false -> GoogleAuthenticatorResult.Success(
                GoogleAuthenticatorCredentials(
                    key = response.setupKey.orEmpty(),
                    qr = response.qr.orEmpty(),
                ),
            )
        }
    }

    // Converted as UTC to match how lastShowing reads the value back.
    override suspend fun setLastShowing(value: LocalDateTime) {
        userPreferences.edit {
            it[LAST_SHOWING] = value.toEpochSecond(ZoneOffset.UTC)
        }
    }

    // Overwrites the counter outright, unlike addImpression, which increments it.
    override suspend fun setNumberOfImpressions(value: Int) {
        userPreferences.edit {
            it[NUMBER_OF_IMPRESSIONS] = value
        }
    }

    override suspend fun setOpenGoogle2f(value: Boolean) {
        userPreferences.edit {
            it[OPEN_GOOGLE_2F] = value
        }
    }
}
