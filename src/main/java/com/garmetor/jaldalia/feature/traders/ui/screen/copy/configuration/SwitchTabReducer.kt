/*
 * Reduces a tab selection into the view state by replacing selectedTab and nothing else.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

internal class SwitchTabReducer : suspend (ViewState, ViewState.Tab) -> ViewState {

    override suspend fun invoke(state: ViewState, intent: ViewState.Tab): ViewState = state.copy(
        selectedTab = intent
    )
}
