/*
 * Stores incoming banners as given and trims hints to HINTS_ITEMS_LIMIT before putting both into
 * the view state.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.dashboard.domain.entity.BannersAndHints

internal class TakeFiveHintsReducer : Reducer<ViewState, BannersAndHints> {
    override suspend fun invoke(state: ViewState, hints: BannersAndHints): ViewState {
        return state.copy(
            bannersAndHints = BannersAndHints(
                banners = hints.banners,
                hints = hints.hints.take(HINTS_ITEMS_LIMIT),
            ),
        )
    }
}
