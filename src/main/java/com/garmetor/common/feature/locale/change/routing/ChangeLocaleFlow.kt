/*
 * Hosts the change-locale flow as a composable: it registers the flow's view models, builds a
 * coordinator from the component's factory with the initial state, and connects that coordinator
 * to the surrounding flow event source in both directions. Events from the source go to the
 * coordinator's onEvent, while the coordinator's own events are tagged with the flow key and
 * passed back to the source. The remembered scope object lets screens end the flow by emitting a
 * dismiss event that carries the result. The content pushes a single change-locale screen.
 */
package com.garmetor.common.feature.locale.change.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import com.garmetor.common.feature.locale.change.routing.di.ChangeLocaleFlowComponent
import com.garmetor.common.feature.locale.change.ui.changelocale.ChangeLocaleScreen
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlin.reflect.typeOf

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent

@Composable
public fun ChangeLocaleFlow(
  component: ChangeLocaleFlowComponent,
  state: ChangeLocaleFlowState = ChangeLocaleFlowState.ChangeLocale,
): ChangeLocaleFlowResult? {
  val viewModelStore = LocalViewModelStore.current
  val viewEventsHostMediator = LocalViewEventsHostMediator.current
  // The scope is remembered per component, so a new component gets a fresh scope; it is cancelled
  // only after the view models have been unregistered on dispose.
  val coroutineScope = remember(component) {
    component.coroutineScope()
  }
  val source = LocalFlowEventSource.current

  val coordinator = remember(component) {
    // The flow's view models have to be registered before the coordinator is created
    runBlocking {
      viewModelStore.register(component.flowKey, component.flowViewModelProviders())
    }
    component.coordinatorFactory().create(state)
  }

  // The coordinator is remembered by component only, so later changes to the state argument are
  // pushed into the existing coordinator instead of recreating it.
  LaunchedEffect(state) {
    coordinator.updateState { state }
  }

  // The view models stay registered, and the scope alive, until the coordinator goes away; a new
  // event source alone only restarts the collectors below.
  DisposableEffect(coordinator) {
    onDispose {
      // Unregistering suspends, so it runs in the flow's own scope, and that scope is cancelled
      // only in invokeOnCompletion, after the unregister job has finished.
      coroutineScope.launch {
        viewModelStore.unregister(
          component.flowKey,
          component.flowViewModelProviders(),
        )
      }.invokeOnCompletion {
        coroutineScope.cancel()
      }
    }
  }

  DisposableEffect(coordinator, source) {
    // Both collectors are children of this job and end when it is cancelled.
    val job = coroutineScope.launch {
      source.register(coordinator.navigationEvents)
      source
        .events
        .onEach(coordinator::onEvent)
        .launchIn(this)
      coordinator
        .events
        .map { it.withKey(component.flowKey) }
        .onEach(source::accept)
        .launchIn(this)
    }

    onDispose {
      // This mirrors the register call inside the job, so a replaced source stops receiving this
      // coordinator's navigation events.
      source.unregister(coordinator.navigationEvents)
      job.cancel()
    }
  }

  // Remembered without keys, so the object keeps the component and coordinator from its first
  // composition.
  val changeLocaleFlowScope = remember {
    object : FlowScope<ChangeLocaleFlowState, ChangeLocaleFlowResult, ChangeLocaleFlowComponent> {
      override val component: ChangeLocaleFlowComponent = component

      @Composable
      override fun <T> rememberComponent(selector: (flowComponent: ChangeLocaleFlowComponent) -> T): T =
        remember { selector(component) }

      override suspend fun ScreenFlowScope.finish(
        result: ChangeLocaleFlowResult,
      ): Nothing {
        coordinator.events.tryEmit(
          NavigationEvent.FlowDismiss(
            result,
            typeOf<ChangeLocaleFlowResult>(),
          ),
        )
        // Throwing LinearFlowFinishException lets finish return Nothing, so no screen code after a
        // finish call runs.
        throw LinearFlowFinishException
      }

      override fun sendViewEvent(event: ViewEvent) =
        viewEventsHostMediator.sendViewEvent(event)
    }
  }

  CompositionLocalProvider(LocalFlowProvider provides component) {
    val changeLocaleFlowState: ChangeLocaleFlowState = coordinator.state.collectAsState().value

    with(changeLocaleFlowScope) {
      ScreenFlow {
        push { ChangeLocaleScreen() }
      }
    }
  }

  // This function always returns null; finish delivers the result as a FlowDismiss event instead.
  return null
}
