/*
 * Builds the confirmation dialogs used by the authentication screen. Three say that a method is
 * not available and offer more details. Three ask the user to verify a phone number or email
 * first. Each returns a Dialog.Confirm built from string resource references with the same cancel
 * label. Only the confirm action takes a callback, so the caller decides what the confirm button
 * does.
 */
package com.garmetor.common.feature.profile.ui.screen.authentication

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

/**
 * The three not-available factories share the moreDetails confirm label and pass onMoreClick
 * straight through as onConfirm.
 */
fun googleAuthenticatorNotAvailableDialog(onMoreClick: () -> Unit): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.twoFactorAuth_main_notAvailableAlert_google_title),
        message = resRef(R.string.twoFactorAuth_main_notAvailableAlert_email_description),
        confirmText = resRef(R.string.moreDetails),
        cancelText = resRef(R.string.cancel),
        onConfirm = onMoreClick,
    )
}

fun smsAuthenticationNotAvailableDialog(onMoreClick: () -> Unit): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.twoFactorAuth_main_notAvailableAlert_sms_title),
        message = resRef(R.string.twoFactorAuth_main_notAvailableAlert_sms_description),
        confirmText = resRef(R.string.moreDetails),
        cancelText = resRef(R.string.cancel),
        onConfirm = onMoreClick,
    )
}

fun emailAuthenticationNotAvailableDialog(onMoreClick: () -> Unit): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.twoFactorAuth_main_notAvailableAlert_email_title),
        message = resRef(R.string.twoFactorAuth_main_notAvailableAlert_email_description),
        confirmText = resRef(R.string.moreDetails),
        cancelText = resRef(R.string.cancel),
        onConfirm = onMoreClick,
    )
}

/**
 * The three verification factories use the verify label for confirm and hand onVerifyClick to
 * onConfirm.
 */
fun smsAuthenticationPhoneVerificationDialog(onVerifyClick: () -> Unit): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.twoFactorAuth_main_verifyAlert_sms_title),
        message = resRef(R.string.twoFactorAuth_main_verifyAlert_sms_description),
        confirmText = resRef(R.string.verify),
        cancelText = resRef(R.string.cancel),
        onConfirm = onVerifyClick,
    )
}

fun emailAuthenticationEmailVerificationDialog(onVerifyClick: () -> Unit): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.twoFactorAuth_main_verifyAlert_email_title),
        message = resRef(R.string.twoFactorAuth_main_verifyAlert_email_description),
        confirmText = resRef(R.string.verify),
        cancelText = resRef(R.string.cancel),
        onConfirm = onVerifyClick,
    )
}

/**
 * Reuses the email verification title and pairs it with a message specific to Google
 * Authenticator.
 */
fun googleAuthenticatorEmailVerificationDialog(onVerifyClick: () -> Unit): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.twoFactorAuth_main_verifyAlert_email_title),
        message = resRef(R.string.twoFactorAuth_main_verifyAlert_googleAuth_description),
        confirmText = resRef(R.string.verify),
        cancelText = resRef(R.string.cancel),
        onConfirm = onVerifyClick,
    )
}
