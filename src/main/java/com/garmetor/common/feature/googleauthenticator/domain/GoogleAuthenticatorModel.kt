/*
 * Decides, once per model instance, whether to show the authenticator reminder, exposes that
 * decision as a flow, and offers a task that loads setup credentials. On creation it launches a
 * status fetch and, separately, waits for the first combined snapshot of auth status, impression
 * count, last showing time and opt-in flag. If the rule passes, it persists a new impression and
 * the current time and then switches the state to showing.
 */
package com.garmetor.common.feature.googleauthenticator.domain

import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorResult
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn

import java.time.Duration
import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import me.tatarka.inject.annotations.Inject

import ru.evlarex.remo.Task0

@Inject
@SingleIn(AuthorizedScope::class)
class GoogleAuthenticatorModel(
    @FlowCoroutineScope(scope = AuthorizedScope::class) coroutineScope: CoroutineScope,
    private val googleAuthenticatorRepository: GoogleAuthenticatorRepository,
) : ReactiveModel(coroutineScope) {

    private val _state = MutableStateFlow(State())

    init {
        // Runs alongside the next launch; the combine below emits nothing until this fetch sets
        // the auth status.
        scope.launch {
            googleAuthenticatorRepository.fetchIsAuthGoogle()
        }

        scope.launch {
            // Example: not authenticated, opted in, 3 impressions and last shown 30 hours ago
            // gives true. Four impressions, or a last showing 20 hours ago, gives false, because
            // toDays truncates 20 hours to 0.
            val state = combine(
                googleAuthenticatorRepository.isAuthGoogle(),
                googleAuthenticatorRepository.numberOfImpressions,
                googleAuthenticatorRepository.lastShowing,
                googleAuthenticatorRepository.openGoogle2f,
            ) { authGoogle, numberOfImpressions, lastShowing, openGoogle2f ->
                val showNotification = !authGoogle
                        && openGoogle2f
                        && numberOfImpressions < MAX_NUMBER_OF_IMPRESSIONS
                        && (lastShowing == null || Duration.between(lastShowing, LocalDateTime.now()).toDays() > 0)
                showNotification
            }
                .firstOrNull()
            // A null from firstOrNull is treated the same as false: no reminder.
            if (state != true) return@launch

            // The impression and timestamp are saved before the state changes, so the next
            // evaluation already counts this display.
            googleAuthenticatorRepository.addImpression()
            googleAuthenticatorRepository.setLastShowing(LocalDateTime.now())
            _state.value = State(showingReminder = true)
        }
    }

    /**
     * Reads credentials on demand; the result may be OtpRequired instead of a key and QR.
     */
    val googleAuthenticator: Task0<GoogleAuthenticatorResult> = task { googleAuthenticatorRepository.readGoogleAuthCredentials() }

    fun showingReminder(): Flow<Boolean> = _state
        .asStateFlow()
        .map { state -> state.showingReminder }

    data class State(
        val showingReminder: Boolean = false,
    )

}

/**
 * The rule requires the count to be below this, so the reminder stops after four recorded
 * impressions.
 */
private const val MAX_NUMBER_OF_IMPRESSIONS = 4
