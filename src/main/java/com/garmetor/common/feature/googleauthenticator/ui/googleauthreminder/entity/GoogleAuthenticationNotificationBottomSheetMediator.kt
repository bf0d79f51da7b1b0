/*
 * Shares one visibility state and one event stream for a notification bottom sheet across the
 * authorized scope. show waits on the tutorial engine before switching to Visible, hide switches
 * back, and actionContinue sends Continue to events collectors.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import com.garmetor.common.feature.tutorial.TutorialEngine
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import me.tatarka.inject.annotations.Inject

@Stable
@SingleIn(AuthorizedScope::class)
class GoogleAuthenticationNotificationBottomSheetMediator @Inject constructor(
    private val tutorialEngine: TutorialEngine,
) {

    @Immutable
    sealed interface State {
        @Immutable
        data object Visible : State

        @Immutable
        data object Hidden : State
    }

    /**
     * Starts Hidden; equal values are not re-emitted, so repeated hide calls notify collectors
     * once.
     */
    private val _state = MutableStateFlow<State>(State.Hidden)
    val state: StateFlow<State> = _state.asStateFlow()
    fun hide() {
        _state.update { State.Hidden }
    }

    // Waits until the tutorial has been viewed before showing the sheet.
    suspend fun show() {
        // Returns at once if viewed is already set; if cancelled while waiting, the state stays as
        // it was.
        tutorialEngine.state.filter { it.viewed }.first()
        _state.update { State.Visible }
    }

    /**
     * No replay or buffer: emit waits for current collectors, and with none the event is dropped.
     */
    private val _events = MutableSharedFlow<GoogleAuthenticationNotificationBottomSheetEvent>()
    val events: SharedFlow<GoogleAuthenticationNotificationBottomSheetEvent> = _events.asSharedFlow()
    suspend fun actionContinue() {
        _events.emit(GoogleAuthenticationNotificationBottomSheetEvent.Continue)
    }
}
