/*
 * Sends a logout dialog event whose callback starts the profile model's logout.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private fun ProfileViewModel.startLogout() {
  profileModel.logout.start()
}

private fun ProfileViewModel.showLogoutDialog() {
  sendViewEvent(logoutDialog { startLogout() })
}
