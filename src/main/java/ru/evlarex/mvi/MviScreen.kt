/*
 * Composable wiring between a BaseViewModel and screen content. It attaches the model while on
 * screen and renders its view state. It forwards its view events to the mediator from
 * LocalViewEventsHostMediator.
 */
package ru.evlarex.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ScreenViewEvent

@Composable
private fun <VI : BaseViewIntents, VM : BaseViewModel<*, VI, *>> LifecycleEffect(model: VM) {
    // The Unit key attaches the model once on entry and detaches it on leaving composition, even
    // if a new model is passed later.
    DisposableEffect(Unit) {
        model.attach()
        onDispose {
            model.detach()
        }
    }
}

@Composable
public fun <VS, VI : BaseViewIntents, R, VM : BaseViewModel<VS, VI, R>> MviScreen(
    model: VM,
    screenContent: @Composable (viewState: VS, intents: VI) -> Unit
) {
    LifecycleEffect(model)
    val coroutineScope = rememberCoroutineScope()
    // Collection runs in this composition's coroutine context.
    val viewState by model.viewStateFlow.collectAsState(coroutineScope.coroutineContext)

    val mediator = LocalViewEventsHostMediator.current

    // Keyed on the model, so a new model restarts the forwarding and cancels the old collection.
    LaunchedEffect(key1 = model) {
        model.viewEventsFlow
            // screen-level events are resolved against this screen's intents before being forwarded
            .map {
                // The cast is unchecked because the type argument is erased, so a ScreenViewEvent
                // built for other intents fails only when viewEvent uses them.
                @Suppress("UNCHECKED_CAST")
                if (it is ScreenViewEvent<*>) (it as ScreenViewEvent<VI>).viewEvent(model.intents) else it
            }
            .onEach { event -> mediator.sendViewEvent(event) }
            .collect()
    }

    screenContent(viewState, model.intents)
}

/**
 * Creates the intents by reflection through a no-argument constructor, once per call site in
 * composition.
 */
@Composable
public inline fun <reified VI : BaseViewIntents> rememberViewIntents(): VI =
    remember { VI::class.java.newInstance() }
