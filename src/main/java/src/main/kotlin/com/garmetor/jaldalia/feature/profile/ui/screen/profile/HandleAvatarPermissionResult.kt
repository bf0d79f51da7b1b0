/*
 * Handles the result of a permission request for the avatar camera: on grant it may start an image
 * capture, and on permanent denial it shows a rationale dialog.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.permission.entity.RequestPermissionsResult

private fun ProfileViewModel.handleAvatarPermissionResult(result: RequestPermissionsResult) {
  when (result.state) {
    Permission.State.Granted -> {
      // The capture is tagged with pickImageId so that pickImageResults can pick out its result,
      // and it runs only if the profile model still allows changing the avatar.
      if (profileModel.readAvatarChangeAllowed()) {
        filePicker.captureImage(pickImageId)
      }
    }
    // A plain denial does nothing, with no dialog and no capture.
    Permission.State.Denied -> {}
    Permission.State.DeniedPermanently -> {
      sendViewEvent(
        cameraPermissionRationaleDialog {
          // The dialog's callback sends the user to the app settings.
          openAppSettings()
        },
      )
    }
  }
}
