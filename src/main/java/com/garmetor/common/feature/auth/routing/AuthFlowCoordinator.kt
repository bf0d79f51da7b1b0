/*
 * Coordinates the auth flow: it turns blocking network errors into view events on the content and
 * ends the flow on logout. Error collection starts when the coordinator is built and runs in the
 * assisted scope until that scope is cancelled. Each error event gets logout as its callback, so
 * acting on the error UI can close the session and the flow.
 */
package com.garmetor.common.feature.auth.routing

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.ui.component.blockingError
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.lib.annotation.FlowCoordinator

import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

import ru.evlarex.mvi.event.ViewEventsHostMediator

/**
 * Auth-координатор: подписывается на [BlockingErrorSink] и на каждую
 * `BlockingError` отправляет в контент view event [blockingError].
 * Выход из сессии ([logout]) закрывает флоу с результатом
 * [AuthFlowResult.Dismissed].
 */
@FlowCoordinator(scope = AuthScope::class)
@Stable
class AuthFlowCoordinator @Inject constructor(
    @Assisted scope: CoroutineScope,
    @Assisted private val initialState: AuthFlowState,
    private val blockingErrorSink: BlockingErrorSink,
    private val eventsMediator: ViewEventsHostMediator,
    private val authSessionRepository: AuthSessionRepository,
    private val actionsMediator: UiActionsMediator,
) : Coordinator<AuthFlowState, AuthFlowResult>(scope, initialState) {

	init {
		// Each error builds a new view event, so repeated errors show repeatedly rather than being
		// merged.
		blockingErrorSink.errors
			.onEach { error ->
				val viewEvent = blockingError(error, actionsMediator, ::logout)
				eventsMediator.sendViewEvent(viewEvent)
			}
			.launchIn(scope)
	}

    /**
     * Returns the launched Job so callers can wait for or cancel the logout. The dismiss event
     * follows the repository logout, so it is never sent if that call throws.
     */
    fun logout(): Job = coroutineScope.launch {
        authSessionRepository.logout()
        // The tryEmit result is ignored. typeOf passes the result's full type along with the
        // Dismissed value.
        events.tryEmit(
            NavigationEvent.FlowDismiss(AuthFlowResult.Dismissed, typeOf<AuthFlowResult.Dismissed>())
        )
    }
}
