/*
 * Returns a copy of the view state with isSortVisible set to true and every other field unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import kotlin.Unit

private object OpenSortTransition :
    suspend (ViewState, Unit) -> ViewState {
    override suspend fun invoke(state: ViewState, unit: Unit): ViewState {
        return state.copy(
            isSortVisible = true,
        )
    }
}
