/*
 * Lists the profile tabs limited to trader mode.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.ProfileTab

/**
 * withVisibleTabs shows these tabs only to registered traders.
 */
internal val traderModeRestrictedTabs = setOf(
    ProfileTab.CopyingMe,
    ProfileTab.History,
)

private const val DISPLAY_COPIERS_NUMBER = 5
