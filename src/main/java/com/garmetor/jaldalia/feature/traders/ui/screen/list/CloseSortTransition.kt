/*
 * Returns a copy of the view state with isSortVisible set to false and every other field
 * unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import kotlin.Unit

private object CloseSortTransition :
    suspend (ViewState, Unit) -> ViewState {

    override suspend fun invoke(state: ViewState, unit: Unit): ViewState {
        return state.copy(
            isSortVisible = false,
        )
    }
}
