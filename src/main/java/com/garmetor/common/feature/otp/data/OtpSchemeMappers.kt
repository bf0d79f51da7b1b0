/*
 * Converts OTP network responses into domain results and credential objects, hiding contact
 * details along the way. Credential mappers pull a contact out of a server message with
 * parseReceiver and sometimes mask it. They also turn the server timer into a Duration, falling
 * back to one minute when the timer is zero or negative. Result mappers wrap auth payloads into
 * OtpResult values, and the Unit mappers return fixed objects for calls with no body. Login
 * mapping returns a result only when auth is present; otherwise it throws the next step's
 * credentials inside MultipleOtpRequiredError.
 */
package com.garmetor.common.feature.otp.data

import com.garmetor.common.feature.otp.data.entity.AuthEmailResponse
import com.garmetor.common.feature.otp.data.entity.AuthSmsResponse
import com.garmetor.common.feature.otp.data.entity.EmailVerificationResponse
import com.garmetor.common.feature.otp.data.entity.LoginOtpResponse
import com.garmetor.common.feature.otp.data.entity.OtpAccountWithdrawalResponse
import com.garmetor.common.feature.otp.data.entity.OtpLoginSchemeResponse
import com.garmetor.common.feature.otp.data.entity.OtpPasswordRecoverySchemeResponse
import com.garmetor.common.feature.otp.data.entity.OtpRegistrationSchemeResponse
import com.garmetor.common.feature.otp.data.entity.OtpSchemeModel
import com.garmetor.common.feature.otp.data.entity.OtpTriggerModel
import com.garmetor.common.feature.otp.data.entity.OtpValidationResponse
import com.garmetor.common.feature.otp.data.entity.PhoneVerificationResponse
import com.garmetor.common.feature.otp.data.entity.RegistrationEmailOtpResponse
import com.garmetor.common.feature.otp.data.entity.RegistrationPhoneOtpResponse
import com.garmetor.common.feature.otp.data.entity.SubmitAccountWithdrawalResponse
import com.garmetor.common.feature.otp.data.entity.SubmitOtpValidationAuthResponse
import com.garmetor.common.feature.otp.data.entity.SubmitOtpValidationGoogleAuthenticatorResponse
import com.garmetor.common.feature.otp.data.entity.SubmitOtpValidationResponse
import com.garmetor.common.feature.otp.domain.entity.MultipleOtpRequiredError
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.domain.entity.AccessToken

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.serialization.MissingFieldException

// Keeps the first and last characters of a phone number and hides the rest behind dots.
private fun String.toMaskedPhone(): String = when (length) {
    // Very short input cannot show both ends, so it keeps at most one character.
    0 -> ""
    1 -> "•"
    // Lengths 3 to 5 keep one character at each end, for example "12345" becomes "1•••5". Longer
    // input keeps two at each end, so "+123456789" becomes "+1••••••89".
    2 -> "${first()}•"
    in 3..5 -> "${first()}${"•".repeat(length - 2)}${last()}"
    else -> "${take(2)}${"•".repeat(length - 4)}${takeLast(2)}"
}

private fun String.toMaskedEmail(): String {
    val split = split("@")
    // Input with no "@" or with several of them is returned unmasked.
    if (split.size != 2) return this
    val (username, domain) = split
    // Up to 3 characters are fully hidden, 4 keep the first, 5 to 7 keep first and last, and 8 or
    // more keep three at each end.
    val maskedUsername = when {
        username.length <= 3 -> "•".repeat(username.length)
        username.length == 4 -> "${username.take(1)}•••"
        username.length < 8 -> "${username.take(1)}${"•".repeat(username.length - 2)}${username.takeLast(1)}"
        else -> "${username.take(3)}${"•".repeat(username.length - 6)}${username.takeLast(3)}"
    }
    return "$maskedUsername@$domain"
}

// Masks every e-mail address and then every phone number found in the text.
private fun String.maskReceiver(): String {
    // E-mails are replaced first, so their text is already dotted when the phone pass runs. That
    // pass then masks any remaining run the phone pattern accepts, whether or not it is a phone
    // number.
    return replace(Regex(EMAIL_REGEXP)) { label ->
        label.value.toMaskedEmail()
    }.replace(Regex(PHONE_REGEXP)) { label ->
        label.value.toMaskedPhone()
    }
}

/**
 * The flag is true only when registrationType equals "long" exactly. The token is wrapped in
 * AccessToken only when present.
 */
fun RegistrationEmailOtpResponse.toDomainModel(): OtpResult.Registration = OtpResult.Registration.Success(
    result.auth.id.toLong(),
    result.auth.token?.let(::AccessToken),
    result.auth.expires,
    result.auth.secret,
    result.nextStep,
    result.registrationType == "long",
    result.openGoogle2f
)

/**
 * Entries of registrationSteps that are not strings are dropped.
 */
fun RegistrationPhoneOtpResponse.toDomainModel(): OtpResult.PhoneVerification =
    OtpResult.PhoneVerification(
        result.nextStep,
        result.currentStep,
        result.steps,
        result.registrationSteps.filterIsInstance<String>()
    )

/**
 * Both patterns accept "*" next to letters and digits, so text that already contains asterisks
 * still matches. Here the domain must have at least one dot-separated label after its first part.
 */
private const val EMAIL_REGEXP = "[a-zA-Z0-9*\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9*][a-zA-Z0-9*\\-]{0,64}(\\.[a-zA-Z0-9*][a-zA-Z0-9*\\-]{0,25})+"
/**
 * Matches an optional "+code", an optional bracketed group, then a body of at least three
 * characters starting and ending with a digit or "*", such as "+1 (555) 123-4567".
 */
private const val PHONE_REGEXP = "(\\+[0-9*]+[\\- \\.]*)?(\\([0-9*]+\\)[\\- \\.]*)?([0-9*][0-9*\\- \\.]+[0-9*])"


/**
 * Only the ProfileVerification scheme masks the found e-mail. Other schemes show it as found, and
 * a null result or no match gives "". A timer of 90 gives 90 seconds, and 0 gives one minute.
 */
fun EmailVerificationResponse.toDomainModel(scheme: OtpScheme): OtpCredentials = OtpCredentials(
    OtpCredentials.Info.MaskedReceiver(
        if (scheme is OtpScheme.ProfileVerification)
            result?.parseReceiver()?.toMaskedEmail() ?: ""
        else
            result?.parseReceiver() ?: ""
    ),
    if (timer > 0) timer.seconds else 1.minutes,
    scheme
)

/**
 * E-mail is tried before phone, so a text holding both yields the e-mail. Only the first match is
 * returned, and the result is null when neither pattern matches.
 */
fun String.parseReceiver(): String? {
    Regex(EMAIL_REGEXP).find(this)?.let { return it.value }
    Regex(PHONE_REGEXP).find(this)?.let { return it.value }
    return null
}

/**
 * Keeps the whole message, with every contact in it masked, as a Message rather than a single
 * receiver.
 */
fun OtpAccountWithdrawalResponse.toDomainModel(scheme: OtpScheme): OtpCredentials = OtpCredentials(
    OtpCredentials.Info.Message(message?.maskReceiver() ?: ""),
    if (timer > 0) timer.seconds else 1.minutes,
    scheme
)


fun SubmitOtpValidationAuthResponse.toPasswordChangingDomainModel(): OtpResult.PasswordChanging =
    OtpResult.PasswordChanging(
        auth.id.toLong(),
        auth.token?.let(::AccessToken),
        auth.expires,
        auth.secret
    )

/**
 * Returns a login result when auth is present. Otherwise it never returns and throws the
 * credentials for the next OTP step.
 */
fun LoginOtpResponse.toDomainModel(key: OtpScheme.SessionKey.UserId): OtpResult.Login {
    if (result.auth != null) return OtpResult.Login(
        result.auth!!.id.toLong(),
        result.auth!!.token?.let(::AccessToken),
        result.auth!!.expires,
        result.auth!!.secret,
        result.openGoogle2f
    )
    // The receiver comes from userContact first, then a contact found in the message, then the raw
    // message, then "". A null or non-positive timer becomes one minute. A missing trigger throws
    // MissingFieldException. The EmailVerification trigger picks that scheme whatever the model,
    // and any other trigger needs model.
    val credentials = OtpCredentials(
        OtpCredentials.Info.MaskedReceiver(
            result.userContact ?: result.message?.parseReceiver() ?: result.message ?: ""
        ),
        result.timer?.takeIf { it > 0 }?.seconds ?: 1.minutes,
        if ((result.trigger ?: throw MissingFieldException(listOf("result.trigger"), "LoginOtpResponse")) == OtpTriggerModel.EmailVerification) OtpScheme.EmailVerification(key)
        else when (result.model ?: throw MissingFieldException(listOf("result.model"), "LoginOtpResponse")) {
            OtpSchemeModel.Email -> OtpScheme.Login.Email(key)
            OtpSchemeModel.Sms -> OtpScheme.Login.Sms(key)
            OtpSchemeModel.Google -> OtpScheme.Login.Google(key)
        }
    )
    throw MultipleOtpRequiredError(credentials)
}

/**
 * Same scheme choice as the login mapper, but a null trigger falls through to the model branch.
 * There a null model throws NullPointerException from "!!".
 */
fun OtpLoginSchemeResponse.toDomainModel(sessionKey: OtpScheme.SessionKey.UserId): OtpCredentials = OtpCredentials(
    OtpCredentials.Info.MaskedReceiver(result.userContact ?: result.message?.parseReceiver() ?: result.message ?: ""),
    result.timer?.takeIf { it > 0 }?.seconds ?: 1.minutes,
    if (result.trigger == OtpTriggerModel.EmailVerification) OtpScheme.EmailVerification(sessionKey)
    else when (result.model!!) {
        OtpSchemeModel.Email -> OtpScheme.Login.Email(sessionKey)
        OtpSchemeModel.Sms -> OtpScheme.Login.Sms(sessionKey)
        OtpSchemeModel.Google -> OtpScheme.Login.Google(sessionKey)
    }
)

fun OtpRegistrationSchemeResponse.toDomainModel(scheme: OtpScheme): OtpCredentials = OtpCredentials(
    OtpCredentials.Info.MaskedReceiver(message?.parseReceiver() ?: ""),
    if (timer > 0) timer.seconds else 1.minutes,
    scheme
)

/**
 * If the found receiver is a phone, it has no "@", so toMaskedEmail returns it unmasked.
 */
fun AuthEmailResponse.toDomainModel(scheme: OtpScheme): OtpCredentials = OtpCredentials(
    OtpCredentials.Info.MaskedReceiver((result.message?.parseReceiver() ?: "").toMaskedEmail()),
    if (result.timer > 0) result.timer.seconds else 1.minutes,
    scheme
)

/**
 * The SMS receiver is shown as parsed, without masking.
 */
fun AuthSmsResponse.toDomainModel(scheme: OtpScheme): OtpCredentials = OtpCredentials(
    OtpCredentials.Info.MaskedReceiver(result.message?.parseReceiver() ?: ""),
    if (result.timer > 0) result.timer.seconds else 1.minutes,
    scheme
)

fun PhoneVerificationResponse.toDomainModel(scheme: OtpScheme): OtpCredentials = OtpCredentials(
    OtpCredentials.Info.MaskedReceiver(result?.parseReceiver() ?: ""),
    if (timer > 0) timer.seconds else 1.minutes,
    scheme
)

/**
 * FinancialAltAuth shows the whole message with contacts masked. Every other scheme shows only the
 * first contact found, unmasked.
 */
fun OtpValidationResponse.toDomainModel(scheme: OtpScheme): OtpCredentials = OtpCredentials(
    if (scheme is OtpScheme.Authentication.FinancialAltAuth) OtpCredentials.Info.Message(message?.maskReceiver() ?: "")
    else OtpCredentials.Info.MaskedReceiver(message?.parseReceiver() ?: ""),
    if (timer > 0) timer.seconds else 1.minutes,
    scheme
)

/**
 * The Unit mappers serve calls with no response body and return fixed result objects.
 */
fun Unit.toAuthenticatorEmailVerificationDomainModel(): OtpResult.Authentication.Verification =
    OtpResult.Authentication.Verification

fun Unit.toAuthenticatorPhoneVerificationDomainModel(): OtpResult.Authentication.Verification =
    OtpResult.Authentication.Verification

fun SubmitOtpValidationGoogleAuthenticatorResponse.toGoogleAuthenticatorConfirmationDomainModel(): OtpResult.Authentication.Confirmation.GoogleAuthenticator =
    OtpResult.Authentication.Confirmation.GoogleAuthenticator(setupKey, qr)

fun Unit.toAuthenticationToggleDomainModel(): OtpResult.Authentication.Toggle =
    OtpResult.Authentication.Toggle

fun Unit.toProfilePhoneVerificationDomainModel(): OtpResult.ProfileVerification.Phone =
    OtpResult.ProfileVerification.Phone

fun Unit.toProfileEmailVerificationDomainModel(): OtpResult.ProfileVerification.Email =
    OtpResult.ProfileVerification.Email

fun Unit.toEmailVerificationDomainModel(): OtpResult.EmailVerification =
    OtpResult.EmailVerification

/**
 * The response content is not read, and the same object is always returned.
 */
fun SubmitOtpValidationResponse.toEditUserDataDomainModel(): OtpResult.ChangingUserData =
    OtpResult.ChangingUserData

fun Unit.toUserDataChangingDomainModel(): OtpResult.ChangingUserData =
    OtpResult.ChangingUserData

fun Unit.toFinancialAltAuthDomainModel(): OtpResult.Authentication.FinancialAltAuth =
    OtpResult.Authentication.FinancialAltAuth

fun Unit.toPasswordRecoveryDomainModel(): OtpResult.PasswordRecovery =
    OtpResult.PasswordRecovery

/**
 * Each response subtype maps to the matching AccountWithdrawal result.
 */
fun SubmitAccountWithdrawalResponse.toAccountWithdrawalDomainModel(): OtpResult.AccountWithdrawal =
    when (this) {
        is SubmitAccountWithdrawalResponse.NextStep -> OtpResult.AccountWithdrawal.NextStep(next)
        is SubmitAccountWithdrawalResponse.Success -> OtpResult.AccountWithdrawal.Success(transactionId.parseExpectedString())
}

fun OtpPasswordRecoverySchemeResponse.toDomainModel(scheme: OtpScheme): OtpCredentials = OtpCredentials(
    OtpCredentials.Info.MaskedReceiver(message?.parseReceiver() ?: ""),
    if (timer > 0) timer.seconds else 1.minutes,
    scheme
)
