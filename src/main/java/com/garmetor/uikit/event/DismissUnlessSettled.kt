/*
 * Ends the host's event presentation once a swipe-to-dismiss box has left its resting state.
 */
package com.garmetor.uikit.event

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

import ru.evlarex.mvi.event.ViewEventHostScope

suspend fun dismissUnlessSettled(
    swipeToDismissBoxState: SwipeToDismissBoxState,
    scope: ViewEventHostScope,
) {
    // A settled box leaves the event showing.
    if (swipeToDismissBoxState.currentValue != SwipeToDismissBoxValue.Settled) {
        scope.dismissEventPresentation()
    }
}
