/*
 * Turns Decompose navigation state into coroutine flows and builds view models from a component's
 * registered providers. asFlow wraps a Value in a callback-backed Flow. The active stack child or
 * the slot child is then narrowed to Screen instances. transformLatest swaps in each new view
 * model's screenEvents, so only the current screen's back or result events pass through.
 */
package com.garmetor.core.routing.decompose

import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Children that are not a Screen are dropped, so they never replace the view model whose events
 * are being collected.
 */
private fun Value<ChildStack<*, *>>.activeViewModel(): Flow<BaseViewModel<*, *, *>> =
    asFlow().mapDistinctChanges { it.active.instance }.filterIsInstance<Screen?>().filterNotNull()
        .mapLatest { it.viewModel }


/** Преобразует [Value] в [Flow], подписываясь на его изменения. */
public fun <T : Any> Value<T>.asFlow(): Flow<T> {
    return callbackFlow {
        // trySend never suspends inside the subscription callback, and cancelling on close removes
        // the subscriber when collection stops.
        val cancellation: Cancellation = subscribe { value -> trySend(value) }
        awaitClose { cancellation.cancel() }
    }
}

public fun Value<ChildStack<*, *>>.navigateBackEvents(): Flow<NavigateBack> {
    return activeViewModel().transformLatest {
        emitAll(it.screenEvents)
    }.filterIsInstance<NavigateBack>()
}


public fun Value<ChildStack<*, *>>.screenResultFlow(): Flow<ScreenResult> {
    return activeViewModel().transformLatest {
        emitAll(it.screenEvents)
    }.filterIsInstance<ScreenResult?>().filterNotNull()

}

public fun Value<ChildSlot<*, *>>.slotNavigateBackEvents(): Flow<NavigateBack> {
    return slotViewModel().transformLatest {
        emitAll(it.screenEvents)
    }.filterIsInstance<NavigateBack>()
}

/**
 * A null child is filtered out, so an empty slot does not cancel collection of the earlier view
 * model's events.
 */
private fun Value<ChildSlot<*, *>>.slotViewModel(): Flow<BaseViewModel<*, *, *>> =
    asFlow().mapDistinctChanges { it.child?.instance }.filterIsInstance<Screen?>().filterNotNull()
        .mapLatest { it.viewModel }

public inline fun <reified VM : BaseViewModel<*, *, *>> FlowComponent<*, *>.viewModel(
    vararg params: Any?,
): VM {
    val qualifiedName = VM::class.qualifiedName.orEmpty()


    // The first provider whose key equals the reified type's qualified name is used, and params
    // reach its factory unchanged.
    val viewModelProvider = flowViewModelProviders().find {
        it.key == qualifiedName
    }

    val viewModel = viewModelProvider?.factory?.build(*params)

    if (viewModel != null) {
        return viewModel as VM
    } else {
        // A missing provider, or a null result from its factory, ends here with an
        // IllegalStateException.
        error("ViewModel $qualifiedName is not registered")
    }
}
