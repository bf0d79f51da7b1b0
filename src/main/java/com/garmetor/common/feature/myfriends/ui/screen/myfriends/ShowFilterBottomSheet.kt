/*
 * Shows the bottom sheet as the filter sheet and keeps all other state, including the current
 * filter.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal suspend fun showFilterBottomSheet(
    viewState: ViewState,
    intent: Unit,
): ViewState {
    return viewState.copy(
        displayBottomSheet = true,
        bottomSheetType = ViewState.BottomSheetType.Filter
    )
}
