/*
 * Launches appLauncher.openSettings in viewModelScope, so callers return without waiting for it to
 * finish.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import kotlinx.coroutines.launch

internal fun ProfileViewModel.openAppSettings() {
  viewModelScope.launch { appLauncher.openSettings() }
}
