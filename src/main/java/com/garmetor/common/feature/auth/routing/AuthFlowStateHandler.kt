/*
 * Runs the screen step that matches the given auth state, sending each login or configure variant
 * to its own extension call on the combined flow scope.
 */
package com.garmetor.common.feature.auth.routing

import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.core.routing.flow.CombinedScreenFlowScope

internal class AuthFlowStateHandler(
	private val state: AuthFlowState,
) : suspend (CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>) -> Unit {

	/**
	 * Only the state passed at construction picks the step; the scope just supplies the operation
	 * to run.
	 */
	override suspend fun invoke(scope: CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>) {
		when(state) {
			is AuthFlowState.Login.Pin -> scope.loginWithPinCode()
			is AuthFlowState.Login.Credentials -> scope.loginWithCredentials()
			is AuthFlowState.Configure.ChangePin -> scope.changePinCode()
			is AuthFlowState.Configure.CheckPin -> scope.checkPinCode()
			is AuthFlowState.Configure.SetupPin -> scope.setupPinCode()
		}
	}
}
