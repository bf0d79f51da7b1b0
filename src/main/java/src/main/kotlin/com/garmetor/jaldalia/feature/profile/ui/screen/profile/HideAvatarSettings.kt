/*
 * Returns a copy of the view state with isAvatarSettingsVisible set to false and all other fields
 * unchanged.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private fun ViewState.hideAvatarSettings(): ViewState = copy(isAvatarSettingsVisible = false)
