/*
 * Builds the confirmation dialog shown when the user tries to leave setup from the first step.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog

import ru.evlarex.resources.resRef

/**
 * The onConfirm callback runs only when the user confirms, not when they cancel.
 */
public fun googleAuthenticatorInterruptionDialog(
  onConfirm: () -> Unit,
): Dialog.Confirm = Dialog.Confirm(
  title = resRef(R.string.twoFactorAuth_google_closeAlert_title),
  message = resRef(R.string.twoFactorAuth_google_closeAlert_description),
  confirmText = resRef(R.string.confirm),
  cancelText = resRef(R.string.cancel),
  onConfirm = onConfirm,
)
