/*
 * Switches the screen from Terms back to MyFriends; if it is already on MyFriends, the same state
 * is returned unchanged.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

internal suspend fun resetToMyFriends(state: ViewState, unit: Unit) = when (state.state) {
    ViewState.State.MyFriends -> state
    ViewState.State.Terms -> state.copy(state = ViewState.State.MyFriends)
}
