/*
 * Declares the user actions the screen can send to the view model, each as a named intent factory.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.qr.QrCodeGeneratorResult

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Immutable
class ViewIntents : BaseViewIntents() {
  val navigateBack: UiIntentFactory0 = intent("navigateBack")
  /**
   * This is the only intent with a payload: the QR code generator's result, either success or
   * error.
   */
  val handleQrResult: UiIntentFactory1<QrCodeGeneratorResult> = intent<QrCodeGeneratorResult>("handleQrResult")
  val closeQr: UiIntentFactory0 = intent("closeQr")
  val next: UiIntentFactory0 = intent("next")
  val copyKey: UiIntentFactory0 = intent("copyKey")
  val downloadApp: UiIntentFactory0 = intent("downloadApp")
}
