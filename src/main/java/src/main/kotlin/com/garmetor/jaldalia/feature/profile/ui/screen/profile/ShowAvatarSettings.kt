/*
 * Returns a copy of the view state with isAvatarSettingsVisible set to true and all other fields
 * unchanged.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private fun ViewState.showAvatarSettings(): ViewState = copy(isAvatarSettingsVisible = true)
