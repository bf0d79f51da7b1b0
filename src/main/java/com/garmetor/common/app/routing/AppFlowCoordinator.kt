/*
 * Coordinates the app flow and, for as long as the given scope lives, listens to UI actions so
 * that Support messages push a support chat flow onto the latest linear flow engine. The collector
 * runs on the coordinator's scope, while each push runs on the chats component's own scope.
 * Factory instead builds a bare base Coordinator.
 */
package com.garmetor.common.app.routing

import androidx.compose.runtime.Stable
import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.common.feature.chats.routing.ChatsFlow
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.lib.annotation.FlowCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

@FlowCoordinator(scope = AppFlowScope::class)
@Inject
@Stable
class AppFlowCoordinator(
	@Assisted scope: CoroutineScope,
	@Assisted initialState: AppFlowState,
	private val component: AppFlowComponent,
	actionsMediator: UiActionsMediator,
	linearFlowEngineStore: LinearFlowEngineStore,
) : Coordinator<AppFlowState, AppFlowResult>(scope, initialState) {

	init {
		// Support actions open the support chat on top of the current flow
		actionsMediator.actions
			.filterIsInstance<UiMessage.Action.Support>()
			.onEach {
				// Called on each Support action, so every push gets the component returned at that
				// moment.
				val support = component.chatsFlowComponent()
				support.coroutineScope().launch {
					// With no stored engine, lastEngine is null and the action is dropped without
					// pushing.
					linearFlowEngineStore.lastEngine?.execute {
						push<ChatsFlowResult> {
							ChatsFlow(support, ChatsFlowState.Support)
						}
					}
				}
			}.launchIn(scope)
	}

	/**
	 * The app flow's coordinators on one scope, holding the state alone; the flow component falls
	 * back to it when no coordinator lambda is bound.
	 */
	class Factory(private val scope: CoroutineScope) : CoordinatorFactory<AppFlowState, AppFlowResult> {
		/**
		 * Returns the base Coordinator, so the Support subscription from the init block is not set
		 * up.
		 */
		override fun create(initialState: AppFlowState): Coordinator<AppFlowState, AppFlowResult> =
			Coordinator(scope, initialState)
	}
}
