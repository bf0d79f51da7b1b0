/*
 * Coordinates the registration flow. On creation it seeds the model with a resumed step and starts
 * watching blocking errors. Each error becomes an auth error view event whose action logs out and
 * dismisses the flow. Completion and dismissal events from screens end the flow with a Success or
 * Dismissed result through the inherited events stream.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.routing.component.authError
import com.garmetor.common.feature.registration.ui.navigation.RegistrationFlowEvent
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.ui.events.FlowEvent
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

@FlowCoordinator(scope = RegistrationScope::class)
@Stable
class RegistrationFlowCoordinator @Inject constructor(
	@Assisted scope: CoroutineScope,
	@Assisted private val initialState: RegistrationFlowState,
	model: RegistrationModel,
	private val blockingErrorSink: BlockingErrorSink,
	private val eventsMediator: ViewEventsHostMediator,
	private val authSessionRepository: AuthSessionRepository,
) : Coordinator<RegistrationFlowState, RegistrationFlowResult>(
	scope,
	initialState
) {

	init {
		// Only a resumed registration seeds the model with its next step; every other initial
		// state leaves the model untouched.
		when (initialState) {
			is RegistrationFlowState.ContinueRegistration -> {
				model.setNextStep(initialState.nextStep)
			}

			else -> Unit
		}
		// Runs after the model is seeded, and collection lasts until coroutineScope is cancelled.
		handleAppAuthorizationErrors()
	}

	private fun handleAppAuthorizationErrors() {
		blockingErrorSink.errors
			.onEach {
				// Every blocking error sends a new auth error event. The logout function reference
				// is passed as the action and is not invoked here.
				eventsMediator.sendViewEvent(authError(::logout))
			}
			.launchIn(coroutineScope)
	}

	private fun logout(): Job {
		// The dismissal is emitted only after authSessionRepository.logout returns, inside the
		// same coroutine.
		return coroutineScope.launch {
			authSessionRepository.logout()
			// Emits the same Dismissed result as a user dismissal, so callers cannot tell a forced
			// logout apart from it.
			events.tryEmit(
				NavigationEvent.FlowDismiss(
					result = RegistrationFlowResult.Dismissed,
					type = typeOf<RegistrationFlowResult.Dismissed>()
				)
			)
		}
	}

	/**
	 * Both handled events close the flow and differ only in result and type. Any other event
	 * is ignored.
	 */
	override suspend fun onEvent(event: FlowEvent) {
		when (event) {
			is RegistrationFlowEvent.RegistrationDismissed -> {
				events.tryEmit(
					NavigationEvent.FlowDismiss(
						result = RegistrationFlowResult.Dismissed,
						type = typeOf<RegistrationFlowResult.Dismissed>()
					)
				)
			}

			is RegistrationFlowEvent.RegistrationComplete -> {
				events.tryEmit(
					NavigationEvent.FlowDismiss(
						result = RegistrationFlowResult.Success,
						type = typeOf<RegistrationFlowResult.Success>()
					)
				)
			}
		}
	}
}
