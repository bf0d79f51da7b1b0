/*
 * Builds a new ViewState through copy, passing only the given ProfileTab as currentTab.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.ProfileTab

internal suspend inline fun ViewState.withProfileTabState(
    profileTab: ProfileTab
): ViewState = copy(currentTab = profileTab)
