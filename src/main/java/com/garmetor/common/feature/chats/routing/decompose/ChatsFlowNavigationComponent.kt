/*
 * Decompose navigation component for the chats flow. It starts on the check-session screen and
 * builds each child's view model from providers exposed by the DI component. It reports back to
 * its parent in two ways. Dismissal ends the flow by passing ChatsFlowResult to onFinish. A RoomId
 * returned by a screen opens that room through the chats model and leaves the flow running.
 */
package com.garmetor.common.feature.chats.routing.decompose

import androidx.compose.runtime.Stable

import com.arkivanov.decompose.ComponentContext
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionViewModel
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.routing.decompose.FlowComponentContext
import com.garmetor.core.routing.decompose.FlowNavigationComponent
import com.garmetor.core.routing.decompose.Node
import com.garmetor.core.routing.decompose.Screen

@Stable
class ChatsFlowNavigationComponent internal constructor(
    val initialState: ChatsFlowState,
    context: FlowComponentContext,
    val component: ChatsFlowComponent,
    val onFinish: (ChatsFlowResult) -> Unit,
) : FlowNavigationComponent<ChatsFlowNavigationComponent.Config, ChatsFlowNavigationComponent.Child>(context) {

    /**
     * The child ComponentContext is ignored. The factory is found by comparing each provider key
     * with the view model's fully qualified class name. A missing provider, or a build result of
     * another type, throws through error.
     */
    override val childFactory: (configuration: Config, context: ComponentContext) -> Child =
        { configuration, _ ->
            when (configuration) {
                Config.CheckSession -> {
                    // Looks up the view model factory registered under the view model's class name
                    val key = CheckSessionViewModel::class.qualifiedName ?: ""
                    val viewModel = component.flowViewModelProviders()
                        .firstOrNull { it.key == key }
                        ?.factory
                        ?.build() as? CheckSessionViewModel
                        ?: error("ViewModel $key is not registered")
                    Child.CheckSession(viewModel)
                }
            }
        }

    override val scope = component.coroutineScope()

    override fun onDismiss() {
        onFinish(ChatsFlowResult)
    }

    /**
     * Only RoomId results are acted on; any other result, including null, is ignored.
     */
    override fun onScreenResult(result: Any?) {
        when (result) {
            is RoomId -> component.chatsModel().openRoom(
                result,
                ChatRoomOpenType.Room,
            )
        }
    }

    /**
     * The back stack starts with the single CheckSession config.
     */
    override val initialConfig = listOf(
        Config.CheckSession,
    )

    sealed interface Config {
        data object CheckSession : Config
    }

    sealed interface Child : Node {
        data class CheckSession(override val viewModel: CheckSessionViewModel) : Child, Screen
    }
}
