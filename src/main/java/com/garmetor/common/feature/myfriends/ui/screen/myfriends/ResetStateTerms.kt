/*
 * Reducer that moves the screen from Terms back to MyFriends and returns a MyFriends state
 * unchanged.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal val ResetStateTerms: suspend (ViewState, Unit) -> ViewState = { state, _ ->
    when (state.state) {
        ViewState.State.MyFriends -> state

        ViewState.State.Terms -> state.copy(state = ViewState.State.MyFriends)
    }
}
