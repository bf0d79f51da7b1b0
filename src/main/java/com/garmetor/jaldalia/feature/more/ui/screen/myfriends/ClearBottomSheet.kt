/*
 * Closes the bottom sheet but keeps its type and selected referral in the state.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

internal suspend fun clearBottomSheet(state: ViewState, unit: Unit) = state.copy(
    bottomSheetOpen = false,
)
