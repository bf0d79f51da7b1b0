/*
 * Reducer that hides the bottom sheet and keeps its type and contents.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal val ClearViewState: suspend (ViewState, Unit) -> ViewState = { state, _ ->
    state.copy(
        displayBottomSheet = false,
    )
}
