/*
 * Builds the app-level screen flow. A Registered start state first shows the authorized flow as a
 * screen. The flow's lambda then ends with Dismissed as its result.
 */
package com.garmetor.common.app.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.ScreenFlow

@Composable
internal fun AppFlowContent(
    scope: FlowScope<AppFlowState, AppFlowResult, AppFlowComponent>,
    initialState: AppFlowState,
    authorizedFlow: @Composable () -> AuthorizedFlowResult
) {
    // Linear screen flow bound to this flow's engine, event source and engine store
    scope.ScreenFlow {
        // A NotRegistered start adds no screen and goes straight to Dismissed.
        if (initialState == AppFlowState.Registered) {
            screen(authorizedFlow)
        }
        AppFlowResult.Dismissed
    }
}
