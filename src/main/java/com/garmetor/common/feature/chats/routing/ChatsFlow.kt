package com.garmetor.common.feature.chats.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainResult
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainScreen
import com.garmetor.common.feature.chats.ui.screen.newroom.NewRoomScreen
import com.garmetor.common.feature.chats.ui.screen.room.RoomScreen
import com.garmetor.common.feature.chats.ui.screen.roomcreation.RoomCreationScreen
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchResult
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchScreen
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.DismissHandler
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.LocalLinearFlowEngineStore
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.RootFlowEngine
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.core.ui.viewmodel.ViewModelStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent
import kotlin.reflect.typeOf

@Composable
public fun ChatsFlow(
    component: ChatsFlowComponent,
    state: ChatsFlowState = ChatsFlowState.Default,
): ChatsFlowResult? {
    val flowComponent: FlowComponent = component
    val activeContainer: ViewModelStore = LocalViewModelStore.current
    val currentEventsMediator = LocalViewEventsHostMediator.current
    // Keyed on component, so a new component gets a new scope. The event-forwarding job below runs
    // in this scope.
    val coroutineScope = remember(component) { component.coroutineScope() }
    val flowEventSource = LocalFlowEventSource.current
    val coordinator = remember(component) {
        // flow view models must be registered before the coordinator is created
        runBlocking {
            activeContainer.register(component.flowKey, component.flowViewModelProviders())
        }

        component.coordinatorFactory()
            .create(state)
    }

    // This also runs on the first composition. Each new state argument replaces the coordinator
    // state as a whole.
    LaunchedEffect(state) {
        coordinator.updateState { state }
    }

    // On dispose this stops forwarding coordinator events and unregisters the view models
    // registered above under the same flow key.
    DisposableEffect(coordinator, flowEventSource) {
        val eventsJob = coroutineScope.launch {
            coordinator.events.collect { event -> flowEventSource.emit(event) }
        }

        onDispose {
            eventsJob.cancel()
            activeContainer.unregister(component.flowKey)
        }
    }

    val flowScope = remember {
        object : FlowScope {

            override val component: FlowComponent = flowComponent

            @Composable
            override fun <T> rememberComponent(
                factory: (FlowComponent) -> T
            ): T {
                return remember { factory(flowComponent) }
            }

            override suspend fun ScreenFlowScope.finish(
                result: Any,
            ): Nothing {
                // The event is tagged with typeOf<ChatsFlowResult>(), the same type the
                // DismissHandler below is built with, so that handler can match it and pop this
                // flow.
                coordinator
                    .events
                    .tryEmit(
                        NavigationEvent.FlowDismiss(result, typeOf<ChatsFlowResult>()),
                    )

                // Throwing is what ends the suspended screen flow, so the dismiss event has to be
                // emitted first; nothing after this line runs.
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(event: ViewEvent) {
                currentEventsMediator.sendViewEvent(event)
            }
        }
    }

    CompositionLocalProvider(
        LocalFlowProvider provides component,
    ) {
        // read so that the content recomposes on coordinator state updates
        val flowState = coordinator.state.collectAsState().value as ChatsFlowState
        val chatsModel = flowScope.rememberComponent { (it as ChatsFlowComponent).chatsModel() }
        val screenFlow = remember<suspend ScreenFlowScope.() -> Unit>(state, chatsModel) {
            { roomsListFlow() }
        }

        // An empty list equals itself on every recomposition, so remember(decorators) builds
        // flowEngine only once.
        val decorators = emptyList<Nothing>()
        val engine = LocalFlowEngine.current
        val flowSource = LocalFlowEventSource.current
        val linearFlowEngineStore = LocalLinearFlowEngineStore.current
        val flowKey = flowScope.component.flowKey

        val collector = remember {
            NavigationEventCollector().also { collector ->
                if (engine !is RootFlowEngine) {
                    collector.handlers.add(
                        DismissHandler(typeOf<ChatsFlowResult>(), { engine.pop() }, flowKey),
                    )
                }
            }
        }

        val engineScope = flowScope.rememberComponent { it.coroutineScope() }

        // While registered, this collector receives FlowDismiss events from flowSource, including
        // the one finish emits.
        DisposableEffect(collector, flowSource) {
            flowSource.register(collector)

            onDispose {
                flowSource.unregister(collector)
            }
        }

        val flowEngine = remember(decorators) {
            LinearFlowEngine(
                engine = engine,
                decorators = decorators,
                scope = engineScope,
                flow = {
                    val result = screenFlow()
                    with(flowScope) { finish(result) }
                },
            )
        }

        // The engine stays registered under this flow's key only while it is in composition.
        DisposableEffect(linearFlowEngineStore, flowEngine) {
            linearFlowEngineStore.register(flowScope.component.flowKey, flowEngine)

            onDispose {
                linearFlowEngineStore.unregister(flowScope.component.flowKey)
            }
        }

        val saveableStateHolder = rememberSaveableStateHolder()

        CompositionLocalProvider(
            LocalFlowEngine provides flowEngine,
        ) {
            flowEngine.Content(saveableStateHolder)
        }
    }

    // This always returns null; a finished flow reports its result through the FlowDismiss event
    // emitted in finish.
    return null
}

private suspend fun ScreenFlowScope.roomFlow(
    id: Long,
    openType: ChatRoomOpenType,
    quateVelButtonEnabled: Boolean = true,
    replace: Boolean = false,
) {
    val roleResult = if (replace) {
        // 1 replaces the top screen instead of pushing on top of it
        this.pushAndAwait(
            movableContentOf { RoomScreen(id, openType, quateVelButtonEnabled) },
            NodeAnimation.Horizontal,
            1,
        )
    } else {
        this.pushAndAwait(
            movableContentOf { RoomScreen(id, openType, quateVelButtonEnabled) },
            NodeAnimation.Horizontal,
        )
    }
    // Any other result type fails the flow with IllegalStateException instead of opening the
    // user's room.
    val userId = roleResult.result as? UserId
        ?: error("expected UserId screen result but was ${roleResult.result}")

    val userRoomResult = this.pushAndAwait(
        movableContentOf { RoomScreen(userId.value, ChatRoomOpenType.User, quateVelButtonEnabled) },
        NodeAnimation.Horizontal,
    )
    // This result is only type-checked, never used. roomFlow returns once the user's room screen
    // completes.
    userRoomResult.result as? UserId
        ?: error("expected UserId screen result but was ${userRoomResult.result}")
}

private suspend fun ScreenFlowScope.roomsListFlow() {
    val mainResult = this.pushAndAwait(
        movableContentOf { ChatsMainScreen() },
        NodeAnimation.Horizontal,
    )
    // The when below covers Room, Search and NewRoom. Each branch pushes its own chain of screens,
    // then roomsListFlow returns.
    val result = mainResult.result as? ChatsMainResult
        ?: error("expected ChatsMainResult screen result but was ${mainResult.result}")

    when (result) {
        is ChatsMainResult.Room -> {
            this.roomFlow(
                id = result.id,
                openType = ChatRoomOpenType.Room,
                quateVelButtonEnabled = true,
            )
        }

        is ChatsMainResult.Search -> {
            val searchScreenResult = this.pushAndAwait(
                movableContentOf { RoomSearchScreen() },
                NodeAnimation.Horizontal,
            )
            val searchResult = searchScreenResult.result as? RoomSearchResult
                ?: error("expected RoomSearchResult screen result but was ${searchScreenResult.result}")

            when (searchResult) {
                is RoomSearchResult.Room -> {
                    this.roomFlow(
                        id = searchResult.id,
                        openType = searchResult.roomOpenType,
                        quateVelButtonEnabled = true,
                    )
                }
            }
        }

        is ChatsMainResult.NewRoom -> {
            val newRoomResult = this.pushAndAwait(
                movableContentOf { NewRoomScreen() },
                NodeAnimation.Horizontal,
            )
            val type = newRoomResult.result as? RoomToCreate.Type
                ?: error(
                    "expected ${RoomToCreate.Type::class.java.simpleName} screen result but was ${newRoomResult.result}"
                )

            // 1 replaces the top screen instead of pushing on top of it
            val creationResult = this.pushAndAwait(
                movableContentOf { RoomCreationScreen(type) },
                NodeAnimation.Horizontal,
                1,
            )
            // A non-RoomId result stops the flow with an error before the stack is changed.
            val roomId = creationResult.result as? RoomId
                ?: error("expected RoomId screen result but was ${creationResult.result}")

            // The new room's id is passed on as a ChatsMainResult.Room, the same result type the
            // main screen yields when a room is picked.
            this.replace(3, listOf(ScreenResult(ChatsMainResult.Room(roomId.value))))
        }
    }
}
