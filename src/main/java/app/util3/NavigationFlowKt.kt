/*
 * Hosts one flow screen and drives a chain of navigation screens through a FlowController.
 * ObserveScreenState creates a scope and a screen state once per component, loads the state for
 * each new request, attaches it to the shared state store and releases it from the tracker on
 * dispose. runNavigation and awaitRoute append screens one after another, suspend on each result
 * and cast it to the expected type, throwing when the type differs. packFloats and halveFloats
 * store two floats as raw bits in one Long.
 */
package app.util3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import chat.ChatChoice
import app.chat3.ChatTargetType
import room.creation.CreatedRoomId
import flows.FlowComponent
import navflow.ChatChooserScreen
import navflow.CreateRoomScreen
import navflow.FlowContent
import navflow.FlowHost
import navflow.NavRequest
import navflow.OpenRouteScreen
import navflow.RoomsScreen
import navflow.RouteScreen
import navflow.RouteSheet
import navflow.TargetPickerScreen
import app.flow.FlowController
import navigation.LocalFlowComponent
import picker.PickedTarget
import app.coroutine.ResultWrapper
import rooms.RoomsResult
import routes.RouteResult
import scopes.awaitBlocking
import scoping.LocalScopeHolder
import states.LocalStateStore
import tracking.LocalTracker

@Composable
fun ObserveScreenState(component: FlowComponent, request: NavRequest) {
    val tracker = LocalTracker.current
    val scopeHolder = LocalScopeHolder.current
    // Keyed on component, so a new scope is created only when the component changes.
    val scope = remember(component) { component.createScope() }
    val stateStore = LocalStateStore.current
    // Registration with the tracker runs before the state is created, and both run again only when
    // the component changes.
    val screenState = remember(component) {
        awaitBlocking { tracker.register(component) }
        component.stateFactory().create(request)
    }
    // Keyed on request: a new request cancels the running load and starts one for the new value.
    LaunchedEffect(request) {
        screenState.load(request)
    }
    // onDispose runs when either key changes or this leaves composition, releasing the state from
    // the tracker each time.
    DisposableEffect(screenState, stateStore) {
        stateStore.attach(screenState, scope)
        onDispose { tracker.release(component, screenState) }
    }
    val host = remember(component, screenState) { FlowHost(component, screenState, scopeHolder) }
    // Exposes the component to everything composed inside FlowContent through LocalFlowComponent.
    CompositionLocalProvider(LocalFlowComponent provides component) {
        FlowContent(screenState, host, component, request)
    }
}

/** Packs two floats into one Long, [x] in the high 32 bits and [y] in the low 32 bits. */
fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

suspend fun FlowController.runNavigation() {
    val first = appendNode({ RoomsScreen() }, 0)
    // A result of another type stops the flow with an IllegalStateException that names the
    // expected class and the actual value.
    val rooms = first.value as? RoomsResult
        ?: error("expected ${RoomsResult::class.java.simpleName} screen result but was ${first.value}")
    // Success routes straight to the room, Failure first asks for a target, and Cancelled creates
    // a room and reports it back instead of routing.
    when (rooms) {
        is RoomsResult.Success -> {
            // confirm is true and fullScreen is false, so the route is shown as a sheet.
            awaitRoute(
                this,
                rooms.id,
                ChatTargetType.Room,
                true,
                false,
            )
        }
        is RoomsResult.Failure -> {
            val picked = appendNode({ TargetPickerScreen() }, 0)
            val target = picked.value as? PickedTarget
                ?: error("expected ${PickedTarget::class.java.simpleName} screen result but was ${picked.value}")
            awaitRoute(
                this,
                target.id,
                target.type,
                true,
                false,
            )
        }
        is RoomsResult.Cancelled -> {
            val chosen = appendNode({ ChatChooserScreen() }, 0)
            val choice = chosen.value as? ChatChoice
                ?: error("expected ${ChatChoice::class.java.simpleName} screen result but was ${chosen.value}")
            val created = appendNode({ CreateRoomScreen(choice) }, 1)
            val room = created.value as? CreatedRoomId
                ?: error("expected ${CreatedRoomId::class.java.simpleName} screen result but was ${created.value}")
            // Unlike the other branches, this one opens no route; it passes a Success holding the
            // created room's id to replaceItems.
            replaceItems(3, listOf(ResultWrapper(RoomsResult.Success(room.id))))
        }
    }
}

/** Halves both floats packed into [packed] by [packFloats]. */
fun halveFloats(packed: Long): Long {
    // shr copies the sign bit, but toInt keeps only the low 32 bits, so the upper float's bits
    // come out unchanged.
    val f = Float.fromBits((packed shr 32).toInt())
    val f1 = Float.fromBits((packed and 0xffffffffL).toInt())
    // Example: halveFloats(packFloats(4f, 6f)) equals packFloats(2f, 3f). The mask is needed
    // because toLong sign-extends; a negative low float would otherwise set all high bits and
    // corrupt the upper value.
    return ((f / 2f).toRawBits().toLong() shl 32) or
        ((f1 / 2f).toRawBits().toLong() and 0xFFFFFFFFL)
}

suspend fun awaitRoute(
    navigator: FlowController,
    targetId: Long,
    targetType: ChatTargetType,
    confirm: Boolean,
    fullScreen: Boolean,
) {
    // fullScreen false shows a RouteSheet, true a RouteScreen; both must return a RouteResult.
    val route = if (!fullScreen) {
        val result = navigator.appendNode(
            { RouteSheet(targetId, targetType, confirm) },
            0
        )
        result.value as? RouteResult
            ?: error("expected ${RouteResult::class.java.simpleName} screen result but was ${result.value}")
    } else {
        val result = navigator.appendNode(
            { RouteScreen(targetId, targetType, confirm) },
            1
        )
        result.value as? RouteResult
            ?: error("expected ${RouteResult::class.java.simpleName} screen result but was ${result.value}")
    }
    // The route screen's returned id, not targetId, picks the route to open.
    val opened = navigator.appendNode(
        { OpenRouteScreen(route.id, confirm) },
        0
    )
    // The opened result is only type-checked and then discarded; the function returns nothing.
    if (opened.value as? RouteResult == null) {
        error("expected ${RouteResult::class.java.simpleName} screen result but was ${opened.value}")
    }
}
