/*
 * Picks the 24dp icon shown for an OTP scheme: a mail icon for the email-style group, a Google
 * icon for Google login and the Google Authenticator toggle, and a chat icon for SMS and phone
 * schemes.
 */
package com.garmetor.common.feature.otp.ui.mapper

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.uikit.R

@Composable
@DrawableRes
internal fun OtpScheme.iconRes(): Int {
    // The when has no else branch, so it compiles only while every OtpScheme subtype is listed;
    // any new subtype must be given an icon here.
    return when (this) {
        is OtpScheme.Authentication.Confirmation.Email,
        is OtpScheme.Authentication.Verification.Email,
        is OtpScheme.Authentication.FinancialAltAuth,
        is OtpScheme.Login.Email,
        is OtpScheme.PasswordChanging.Email,
        is OtpScheme.PasswordRecovery.Email,
        is OtpScheme.Registration.Email,
        is OtpScheme.ProfileVerification.Email,
        is OtpScheme.AccountWithdrawalConfirmation.Universal,
        is OtpScheme.Authentication.Toggle.Email,
        is OtpScheme.EmailVerification,
        is OtpScheme.UserDataChanging.Confirmation.Email,
        is OtpScheme.UserDataChanging.Verification.Email,
        is OtpScheme.Authentication.Verification.GoogleAuthenticator -> R.drawable.ic_mail_24

        is OtpScheme.Login.Google,
        is OtpScheme.Authentication.Toggle.GoogleAuthenticator -> R.drawable.ic_google_24

        is OtpScheme.Login.Sms,
        is OtpScheme.PasswordRecovery.Sms,
        is OtpScheme.Registration.Sms,
        is OtpScheme.ProfileVerification.Phone,
        is OtpScheme.Authentication.Toggle.Sms,
        is OtpScheme.Authentication.Verification.Sms,
        is OtpScheme.UserDataChanging.Verification.Phone -> R.drawable.ic_chat_24
    }
}
