/*
 * Requests or re-requests a one-time code for a given AuthKey and turns the server reply into
 * OtpCredentials: where the code went, how long until it may be resent, and the key that asked for
 * it. The single function picks one of many endpoints on the repository's otpApi or authApi by the
 * runtime type of the key. Most branches hand the reply to an OtpResponseMapper method, while a
 * few build OtpCredentials inline with a 60-second fallback timer. The resend flag only matters in
 * the branches that choose between a send and a get endpoint.
 */
package app.auth.otp

import app.auth.keys.AuthKey
import app.auth.keys.ChatLoadState
import app.auth.keys.EmailContactKey
import app.auth.keys.EmailIdKey
import app.auth.keys.EmailKey
import app.auth.keys.EmailPlaceholderKey
import app.auth.keys.EmailRegistration
import app.auth.keys.EmailSentinelKey
import app.auth.keys.EmailUserKey
import app.auth.keys.EmailVerificationKey
import app.auth.keys.EmailWithOperation
import app.auth.keys.Email
import app.auth.keys.FinancialAltAuth
import app.auth.keys.GoogleAuthenticatorKey
import app.auth.keys.GoogleAuthenticatorWithOperation
import app.auth.keys.GoogleUserKey
import app.auth.keys.MaskedReceiver
import app.auth.keys.Message2
import app.auth.keys.OtpCredentials
import app.auth.keys.PhoneKey
import app.auth.keys.PhoneSentinelKey
import app.auth.keys.SmsSentinelKey
import app.auth.keys.SmsUserKey
import app.auth.keys.Sms
import app.auth.keys.SmsWithOperation
import app.auth.keys.UniversalAuth
import app.util3.StringUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Each branch makes at most one repository call. GoogleAuthenticatorWithOperation throws, and
 * GoogleUserKey answers without any call, so neither reaches the network.
 */
private suspend fun sendOtpContinuation(
    key: AuthKey,
    repository: OtpRegistrationRepository,
    resend: Boolean,
): OtpCredentials {
    // Kotlin takes the first matching is-check, so if one key type extends another, moving a
    // branch above another changes which endpoint is used.
    return when (key) {
        is PhoneSentinelKey -> {

            // When resend is true the send endpoint is called; when it is false the get endpoint
            // is called. The same choice is used by every branch that reads resend.
            val model = if (resend) {
                repository.otpApi.sendPhoneOtpRegistration()
            } else {
                repository.otpApi.getPhoneOtpRegistration()
            }

            OtpResponseMapper.toRegistrationModel(model, key)
        }

        is PhoneKey -> {
            // Takes no arguments from the key, so PhoneKey, ChatLoadState and SmsSentinelKey all
            // produce the same request and use the same mapper.
            val model = repository.otpApi.sendPhoneVerificationOtp()
            OtpResponseMapper.toPhoneVerificationModel(model, key)
        }

        is ChatLoadState -> {
            val model = repository.otpApi.sendPhoneVerificationOtp()
            OtpResponseMapper.toPhoneVerificationModel(model, key)
        }

        is EmailRegistration -> {
            val email = key.value
            // The raw email is sent along with a token derived from it by
            // StringUtils.fetchWithContinuation, so both values go with the request.
            val token = StringUtils.fetchWithContinuation(email)

            val model = if (resend) {
                repository.authApi.sendEmailOtpRegistration(email, token)
            } else {
                repository.authApi.getEmailOtpRegistration(email, token)
            }

            OtpResponseMapper.toRegistrationModel(model, key)
        }

        is EmailSentinelKey -> {


            val model = if (resend) {
                repository.otpApi.sendEmailOtp()
            } else {
                repository.otpApi.getEmailOtp()
            }

            OtpResponseMapper.toValidationModel(model, key)
        }

        is EmailIdKey -> {
            val userId = key.userId
            // The same steps (userId to string, token derivation, sendEmailVerificationOtp,
            // toEmailVerificationModel) appear in five branches. A change to this call must be
            // made in each of them.
            val token = StringUtils.fetchWithContinuation(userId.toString())
            val model = repository.otpApi.sendEmailVerificationOtp(userId, token)
            OtpResponseMapper.toEmailVerificationModel(model, key)
        }

        is EmailContactKey -> {
            val userId = key.userId
            val token = StringUtils.fetchWithContinuation(userId.toString())
            val model = repository.otpApi.sendEmailVerificationOtp(userId, token)
            OtpResponseMapper.toEmailVerificationModel(model, key)
        }

        is EmailKey -> {
            val userId = key.userId
            val token = StringUtils.fetchWithContinuation(userId.toString())
            val model = repository.otpApi.sendEmailVerificationOtp(userId, token)
            OtpResponseMapper.toEmailVerificationModel(model, key)
        }

        is EmailVerificationKey -> {
            val userId = key.userId
            val token = StringUtils.fetchWithContinuation(userId.toString())
            val model = repository.otpApi.sendEmailVerificationOtp(userId, token)
            OtpResponseMapper.toEmailVerificationModel(model, key)
        }

        is EmailPlaceholderKey -> {
            val model = if (resend) {
                repository.otpApi.sendEmailOtp()
            } else {
                repository.otpApi.getEmailOtp()
            }

            OtpResponseMapper.toValidationModel(model, key)
        }

        is GoogleAuthenticatorKey -> {
            // Although the key is for Google Authenticator, this branch uses the email
            // verification endpoint and mapper, just as the email keys above do.
            val userId = key.userId
            val token = StringUtils.fetchWithContinuation(userId.toString())
            val model = repository.otpApi.sendEmailVerificationOtp(userId, token)
            OtpResponseMapper.toEmailVerificationModel(model, key)
        }


        is EmailWithOperation -> {
            // Ignores resend and maps the reply inline rather than through a mapper method.
            val model = repository.otpApi.sendAuthEmail()

            val result = model.result
            val message = result.message

            // A contact is pulled from the message only when one is present. Otherwise the value
            // falls back to an empty string below, so maskEmail always gets a non-null string.
            val e = if (message != null) {
                OtpResponseMapper.extractContact(message)
            } else {
                null
            }

            val ee = e ?: ""
            val masked = OtpResponseMapper.maskEmail(ee)

            val receiver = MaskedReceiver(masked)
            val timer = result.timer

            // A server timer of 45 gives 45 seconds. A timer of 0 or any negative value gives the
            // 60-second default.
            val duration = if (timer > 0) {
                timer.toDuration(DurationUnit.SECONDS)
            } else {
                60L.toDuration(DurationUnit.SECONDS)
            }

            OtpCredentials(
                receiver = receiver,
                timer = duration,
                key = key,
            )
        }

        is SmsSentinelKey -> {
            val model = repository.otpApi.sendPhoneVerificationOtp()
            OtpResponseMapper.toPhoneVerificationModel(model, key)
        }

        is SmsWithOperation -> {

            // Follows the same steps as the EmailWithOperation branch, except that the extracted
            // contact is passed on as it is.
            val model = repository.otpApi.sendAuthSms()

            val result = model.result
            val message = result.message

            val e = if (message != null) {
                OtpResponseMapper.extractContact(message)
            } else {
                null
            }

            val ee = e ?: ""
            val masked = ee

            val receiver = MaskedReceiver(masked)
            val timer = result.timer

            val duration = if (timer > 0) {
                timer.toDuration(DurationUnit.SECONDS)
            } else {
                60L.toDuration(DurationUnit.SECONDS)
            }

            OtpCredentials(
                receiver = receiver,
                timer = duration,
                key = key,
            )
        }

        is GoogleAuthenticatorWithOperation -> {
            // error throws IllegalStateException, so a caller holding this key type must not ask
            // for a code here.
            error("no need to request otp for Google Authenticator")
        }


        is Sms -> {
            val token = key.token
            // For recovery, the derived value comes from key.key converted to a string and is sent
            // together with the key's own token.
            val phone = StringUtils.fetchWithContinuation(key.key.toString())

            val model = if (resend) {
                repository.authApi.sendRecoveryPhoneCode(token, phone)
            } else {
                repository.authApi.getRecoveryPhoneScheme(token, phone)
            }

            OtpResponseMapper.toPasswordRecoveryModel(model, key)
        }

        is Email -> {
            val token = key.token
            val email = StringUtils.fetchWithContinuation(key.key.toString())

            val model = if (resend) {
                repository.authApi.sendRecoveryEmailCode(token, email)
            } else {
                repository.authApi.getRecoveryEmailScheme(token, email)
            }

            OtpResponseMapper.toPasswordRecoveryModel(model, key)
        }

        is UniversalAuth -> {
            // Sends key.method and key.type and ignores resend. Message and timer are read
            // straight from the reply, not from a nested result as in the operation branches.
            val model = repository.otpApi.sendWithdrawalConfirmation(key.method, key.type)

            val message = model.message
            val timer = model.timer

            val raw = message
            // A null message skips maskContacts and becomes an empty string, so Message2 is never
            // built from null.
            val receiver = if (raw != null) {
                OtpResponseMapper.maskContacts(raw)
            } else {
                null
            }

            val receiverValue = receiver ?: ""
            // This branch wraps the receiver text in Message2, whereas the other inline branches
            // use MaskedReceiver.
            val messageObj = Message2(receiverValue)
            val duration = if (timer > 0) {
                timer.toDuration(DurationUnit.SECONDS)
            } else {
                60L.toDuration(DurationUnit.SECONDS)
            }

            OtpCredentials(
                receiver = messageObj,
                timer = duration,
                key = key,
            )
        }

        is FinancialAltAuth -> {
            // resend picks resendAdditionalFinancialOtp over getAdditionalFinancialOtp, and the
            // reply goes through the same validation mapper as the email sentinel keys.
            val model = if (resend) {
                repository.otpApi.resendAdditionalFinancialOtp()
            } else {
                repository.otpApi.getAdditionalFinancialOtp()
            }

            OtpResponseMapper.toValidationModel(model, key)
        }

        is GoogleUserKey -> {

            // Makes no network call. The receiver text and the 60-second timer are fixed.
            val receiver = MaskedReceiver("Google Authenticator")
            val duration = 60L.toDuration(DurationUnit.SECONDS)

            OtpCredentials(
                receiver = receiver,
                timer = duration,
                key = key,
            )
        }


        is SmsUserKey -> {
            val userId = key.userId
            // Login codes use the same userId-derived token as the email verification branches,
            // but they go through authApi instead of otpApi.
            val token = StringUtils.fetchWithContinuation(userId.toString())
            val model = repository.authApi.sendOtpSms(
                userId, token
            )


            // The mapper gets the userId rather than the key itself, unlike every other mapped
            // branch.
            OtpResponseMapper.toLoginOtpModel(model, userId)
        }

        is EmailUserKey -> {

            val userId = key.userId
            val token = StringUtils.fetchWithContinuation(userId.toString())
            val model = repository.authApi.sendOtpEmail(userId, token)

            OtpResponseMapper.toLoginOtpModel(model, userId)
        }

    }
}
