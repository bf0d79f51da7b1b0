/*
 * Immutable UI state: the secret key, QR data, generated bitmap, bottom-sheet visibility and
 * current setup step.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator

import android.graphics.Bitmap

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
  val key: String,
  val qrText: String,
  val qrBitmap: Bitmap? = null,
  val showQrBottomSheet: Boolean = false,
  val step: Step = Step.Application,
) {
  /**
   * Setup always moves from Application to Key.
   */
  enum class Step { Application, Key }
}
