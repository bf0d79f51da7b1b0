/*
 * Folds a loaded InstrumentGroup into the dashboard ViewState, copying in the mapped per-tab
 * instrument lists, the group name and the favorite count, and possibly switching the selected
 * tab. The tab choice reads the previous state, where a null favoriteInstrumentCount marks a state
 * no group has been applied to yet. After this call that count is always a non-null Int.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentGroup
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi

internal class ConfigureInstrumentsGroupTransition :
    suspend (ViewState, InstrumentGroup) -> ViewState {
    override suspend fun invoke(
        state: ViewState,
        group: InstrumentGroup
    ): ViewState {
        val instrumentsCategory = group.instruments
            .toUiModel(INSTRUMENTS_ITEMS_LIMIT)
        val commoditySignal = group
            .name
        // Counted over group.instruments directly rather than over the mapped lists.
        val favoriteInstrumentCount = group
            .instruments
            .count { it.isFavorite }
        val selectedInstrumentsCategory =
            if (shouldSelectPopular(state, instrumentsCategory)) {
                InstrumentsTab.Popular
            } else {
                state.currentInstrumentsTab
            }
        return state.copy(
            groupName = commoditySignal,
            currentInstrumentsTab = selectedInstrumentsCategory,
            instruments = instrumentsCategory,
            favoriteInstrumentCount = favoriteInstrumentCount
        )
    }

    // On the first load, leave an empty favorites tab for the popular one
    private fun shouldSelectPopular(
        state: ViewState,
        instrumentsCategory: Map<InstrumentsTab, List<InstrumentUi>>
    ): Boolean {
        // Example: on Favorites, with a null count and a Favorites entry that is absent or empty,
        // the tab becomes Popular. Once any group has been applied the count is non-null, so an
        // empty Favorites choice is kept.
        return state.currentInstrumentsTab == InstrumentsTab.Favorites &&
            state.favoriteInstrumentCount == null &&
            instrumentsCategory[InstrumentsTab.Favorites].isNullOrEmpty()
    }
}
