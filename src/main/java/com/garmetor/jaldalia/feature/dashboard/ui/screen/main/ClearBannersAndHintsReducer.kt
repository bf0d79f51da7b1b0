/*
 * On a failure, empties both banner and hint lists in the view state without reading the
 * throwable.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.dashboard.domain.entity.BannersAndHints

internal class ClearBannersAndHintsReducer : Reducer<ViewState, Throwable> {
    override suspend fun invoke(state: ViewState, e: Throwable): ViewState {
        // The copy call carries every other state field over unchanged.
        return state.copy(
            bannersAndHints = BannersAndHints(emptyList(), emptyList()),
        )
    }
}
