/*
 * Builds the confirmation dialogs the authentication screen can raise. There is a verify prompt
 * and a not-available prompt for each of SMS, email and the Google authenticator. Each factory
 * wraps resource ids with resRef into a Dialog.Confirm with a shared cancel label. It passes the
 * caller's lambda as onConfirm and gives no separate cancel callback. Deciding when to show a
 * dialog, and what confirming does, is left to the caller.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authentication

import com.garmetor.core.translations.R.string as Strings
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

/**
 * The dialog itself does no verification; it only hands onVerifyClick to Dialog.Confirm as the
 * confirm action, labelled with Strings.verify.
 */
internal fun smsAuthenticationPhoneVerificationDialog(onVerifyClick: () -> Unit): Dialog.Confirm =
    Dialog.Confirm(
        title = resRef(Strings.twoFactorAuth_main_verifyAlert_sms_title),
        message = resRef(Strings.twoFactorAuth_main_verifyAlert_sms_description),
        confirmText = resRef(Strings.verify),
        cancelText = resRef(Strings.cancel),
        onConfirm = onVerifyClick,
    )

internal fun emailAuthenticationEmailVerificationDialog(onVerifyClick: () -> Unit): Dialog.Confirm =
    Dialog.Confirm(
        title = resRef(Strings.twoFactorAuth_main_verifyAlert_email_title),
        message = resRef(Strings.twoFactorAuth_main_verifyAlert_email_description),
        confirmText = resRef(Strings.verify),
        cancelText = resRef(Strings.cancel),
        onConfirm = onVerifyClick,
    )

internal fun googleAuthenticatorEmailVerificationDialog(onVerifyClick: () -> Unit): Dialog.Confirm =
    Dialog.Confirm(
        title = resRef(Strings.twoFactorAuth_main_verifyAlert_email_title),
        message = resRef(Strings.twoFactorAuth_main_verifyAlert_googleAuth_description),
        confirmText = resRef(Strings.verify),
        cancelText = resRef(Strings.cancel),
        onConfirm = onVerifyClick,
    )

/**
 * The not-available dialogs differ from the verify ones only in their texts and their confirm
 * label, moreDetails, with onMoreClick wired as onConfirm.
 */
internal fun smsAuthenticationNotAvailableDialog(onMoreClick: () -> Unit): Dialog.Confirm =
    Dialog.Confirm(
        title = resRef(Strings.twoFactorAuth_main_notAvailableAlert_sms_title),
        message = resRef(Strings.twoFactorAuth_main_notAvailableAlert_sms_description),
        confirmText = resRef(Strings.moreDetails),
        cancelText = resRef(Strings.cancel),
        onConfirm = onMoreClick,
    )

internal fun emailAuthenticationNotAvailableDialog(onMoreClick: () -> Unit): Dialog.Confirm =
    Dialog.Confirm(
        title = resRef(Strings.twoFactorAuth_main_notAvailableAlert_email_title),
        message = resRef(Strings.twoFactorAuth_main_notAvailableAlert_email_description),
        confirmText = resRef(Strings.moreDetails),
        cancelText = resRef(Strings.cancel),
        onConfirm = onMoreClick,
    )

internal fun googleAuthenticatorNotAvailableDialog(onMoreClick: () -> Unit): Dialog.Confirm =
    Dialog.Confirm(
        title = resRef(Strings.twoFactorAuth_main_notAvailableAlert_google_title),
        message = resRef(Strings.twoFactorAuth_main_notAvailableAlert_email_description),
        confirmText = resRef(Strings.moreDetails),
        cancelText = resRef(Strings.cancel),
        onConfirm = onMoreClick,
    )
