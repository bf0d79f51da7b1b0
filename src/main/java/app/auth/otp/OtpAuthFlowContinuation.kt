/*
 * Finishes an authentication step with a code the user entered. The invoke operator branches on
 * the runtime type of the AuthKey, calls the matching endpoint on the repository's api or otpApi,
 * and turns the reply into a result object. Keys tied to a user first derive a session id from the
 * user id, and most of those also run beforeRequest on the repository before sending. Any ApiError
 * raised in a branch goes through the EU country mapping before it is rethrown. A separate
 * FormMapper extension submits a filled form with a code and then returns Idle.
 */
package app.auth.otp

import app.auth.keys.AccountWithdrawalKey
import app.auth.keys.AuthKey
import app.auth.keys.AuthValidated
import app.auth.keys.AuthValidationKey
import app.auth.keys.CodeConfirmationKey
import app.auth.keys.CodeConfirmed
import app.auth.keys.ContactVerified
import app.auth.keys.EmailContactKey
import app.auth.keys.EmailOtpToggleKey
import app.auth.keys.EmailVerificationKey
import app.auth.keys.GoogleAuthenticatorKey
import app.auth.keys.GoogleAuthenticatorSetup
import app.auth.keys.GoogleAuthenticatorSetupKey
import app.auth.keys.GoogleOtpToggleKey
import app.auth.keys.LoginVerificationKey
import app.auth.keys.LoginVerified
import app.auth.keys.OtpSettingsUpdated
import app.auth.keys.PhoneContactKey
import app.auth.keys.PhoneRegistrationKey
import app.auth.keys.PhoneRegistrationStarted
import app.auth.keys.PhoneVerificationKey
import app.auth.keys.PhoneVerified
import app.auth.keys.ResendValidationKey
import app.auth.keys.SmsOtpToggleKey
import app.auth.keys.SmsVerificationKey
import app.auth.keys.SmsWithOperation
import app.auth.keys.UserIdKey
import app.auth.keys.UserKey
import app.auth.keys.ValidationKey
import app.auth.keys.ValidationSubmitted
import app.auth.keys.VerificationCompleted
import app.auth.keys.WithdrawalNextStep
import app.auth.keys.WithdrawalSucceeded
import app.auth.keys.WithdrawalValidationKey
import app.auth.keys.WithdrawalVerificationKey
import app.auth.keys.WithdrawalVerified
import app.auth5.Idle
import app.enummap.FormMapper
import app.form3.Form
import app.formdata.toValueMap
import app.util3.CollectionUtils
import app.util3.StringUtils
import com.garmetor.common.feature.otp.data.entity.SubmitAccountWithdrawalResponse
import com.garmetor.core.domain.entity.ApiError

/**
 * Each instance carries one key, the repository and the entered code, and the key's type alone
 * picks the branch in invoke.
 */
class OtpAuthFlowContinuation(
    private val key: AuthKey,
    private val repository: OtpRegistrationRepository,
    private val code: String
) {
    /**
     * The return type is Any, so callers must check the type of the result, such as LoginVerified,
     * ContactVerified, OtpSettingsUpdated, or whatever mapLoginOtpResponse or defaultState yields.
     * Only ApiError is caught here, and other exceptions pass through unchanged.
     */
    suspend operator fun invoke(): Any {
        try {
            // Only the login and contact-verification branches use this api handle, and every
            // other branch calls repository.otpApi.
            val session = repository.api
            return when (key) {
                is UserKey -> {
                    // The session id is derived from the user id's string form, and beforeRequest
                    // runs on the repository after it and before the login request.
                    val session_id = StringUtils.fetchWithContinuation(key.userId.toString())
                    OtpRegistrationRepository.beforeRequest(repository)
                    // The three login branches differ only in the method string they pass,
                    // "authEmail", "authGoogle" or "authSms", and each passes null as the last
                    // argument.
                    val response = session.login(key.userId, code, "authEmail", session_id, null)
                    OtpResponseMapper.mapLoginOtpResponse(response, key.userId)
                }

                is GoogleAuthenticatorKey -> {
                    val sessionId = StringUtils.fetchWithContinuation(key.userId.toString())
                    OtpRegistrationRepository.beforeRequest(repository)
                    val response = session.login(key.userId, code, "authGoogle", sessionId, null)
                    OtpResponseMapper.mapLoginOtpResponse(response, key.userId)
                }

                is SmsWithOperation -> {
                    val sessionId = StringUtils.fetchWithContinuation(key.userId.toString())
                    OtpRegistrationRepository.beforeRequest(repository)
                    val response = session.login(
                        key.userId,
                        code,
                        "authSms",
                        sessionId,
                        null
                    )
                    OtpResponseMapper.mapLoginOtpResponse(response, key.userId)
                }

                is LoginVerificationKey -> {
                    // The login, phone, email, SMS and withdrawal verification keys all share this
                    // sequence and the same verifyCode call, and only the marker object they
                    // return differs.
                    val sessionId = StringUtils.fetchWithContinuation(key.userId.toString())
                    OtpRegistrationRepository.beforeRequest(repository)
                    repository.otpApi.verifyCode(key.userId, sessionId, code, null)
                    LoginVerified
                }

                is EmailContactKey -> {
                    // Unlike the login and verifyCode branches, contact verification skips
                    // beforeRequest, and the call takes the code first and the contact second.
                    val sessionId = StringUtils.fetchWithContinuation(key.userId.toString())
                    session.verifyEmail(code, key.contact, sessionId)
                    ContactVerified
                }

                is PhoneContactKey -> {
                    val sessionId = StringUtils.fetchWithContinuation(key.userId.toString())
                    session.verifyPhone(code, key.contact, sessionId)
                    ContactVerified
                }

                is UserIdKey -> {
                    // The whole step is handed to the repository's defaultState with the code and
                    // the key, and its result is returned as it is.
                    OtpRegistrationRepository.defaultState(
                        repository,
                        code,
                        key
                    )
                }

                is PhoneRegistrationKey -> {
                    // The code string is the only argument, and the reply's result supplies the
                    // phone, the resend timeout and the attempts left.
                    val response = repository.otpApi.requestRegistrationPhoneOtp(code)
                    val result = response.result
                    // Null entries are dropped from the channel list, so a list of only nulls
                    // becomes an empty list.
                    val channels = result.channels.filterNotNull()
                    PhoneRegistrationStarted(
                        result.phone,
                        response.result.resendTimeout,
                        response.result.attemptsLeft,
                        channels
                    )
                }

                is PhoneVerificationKey -> {
                    val sessionId = StringUtils.fetchWithContinuation(key.userId.toString())
                    OtpRegistrationRepository.beforeRequest(repository)
                    repository.otpApi.verifyCode(key.userId, sessionId, code, null)
                    PhoneVerified
                }

                is EmailOtpToggleKey -> {
                    // The mode's first constant enables the setting, the second disables it.
                    val enabled = when (key.mode.ordinal) {
                        0 -> true
                        1 -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                    repository.otpApi.setEmailOtpEnabled(code, enabled)
                    OtpSettingsUpdated
                }

                is SmsOtpToggleKey -> {
                    // This uses the same ordinal mapping as the email toggle: 0 enables, 1
                    // disables, and any other ordinal throws before a request is sent.
                    val enabled = when (key.mode.ordinal) {
                        0 -> true
                        1 -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                    repository.otpApi.setSmsOtpEnabled(code, enabled)
                    OtpSettingsUpdated
                }

                is GoogleOtpToggleKey -> {
                    val enabled = when (key.mode.ordinal) {
                        0 -> true
                        1 -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                    repository.otpApi.setGoogleOtpEnabled(code, enabled)
                    OtpSettingsUpdated
                }

                is GoogleAuthenticatorSetupKey -> {
                    // The secret and the QR url in the reply are returned for the caller to finish
                    // authenticator setup.
                    val response = repository.otpApi.submitGoogleAuthenticatorValidation(code)
                    GoogleAuthenticatorSetup(response.secret, response.qrUrl)
                }

                is EmailVerificationKey -> {
                    val sessionId = StringUtils.fetchWithContinuation(key.userId.toString())
                    OtpRegistrationRepository.beforeRequest(repository)
                    repository.otpApi.verifyCode(key.userId, sessionId, code, null)
                    VerificationCompleted
                }

                is SmsVerificationKey -> {
                    val sessionId = StringUtils.fetchWithContinuation(key.userId.toString())
                    OtpRegistrationRepository.beforeRequest(repository)
                    repository.otpApi.verifyCode(key.userId, sessionId, code, null)
                    VerificationCompleted
                }

                is ValidationKey -> {
                    // ValidationKey and ResendValidationKey send the same request and differ only
                    // in their result, VerificationCompleted or ValidationSubmitted, while
                    // WithdrawalValidationKey also uses submitValidation but returns
                    // WithdrawalVerified.
                    repository.otpApi.submitValidation(code)
                    VerificationCompleted
                }

                is ResendValidationKey -> {
                    repository.otpApi.submitValidation(code)
                    ValidationSubmitted
                }

                is AuthValidationKey -> {
                    // The user id, email, access token and refresh token all come from the reply's
                    // model.
                    val model = repository.otpApi.submitAuthValidation(code).model
                    AuthValidated(model.userId, model.email, model.accessToken, model.refreshToken)
                }

                is WithdrawalVerificationKey -> {
                    val sessionId = StringUtils.fetchWithContinuation(key.userId.toString())
                    OtpRegistrationRepository.beforeRequest(repository)
                    repository.otpApi.verifyCode(key.userId, sessionId, code, null)
                    WithdrawalVerified
                }

                is WithdrawalValidationKey -> {
                    repository.otpApi.submitValidation(code)
                    WithdrawalVerified
                }

                is AccountWithdrawalKey -> {
                    // A Success reply yields the id from its data, and a NextStep reply passes its
                    // step on so the caller can continue the withdrawal.
                    when (val response = repository.otpApi.submitAccountWithdrawal(code, key.reference)) {
                        is SubmitAccountWithdrawalResponse.Success -> WithdrawalSucceeded(response.data.id)
                        is SubmitAccountWithdrawalResponse.NextStep -> WithdrawalNextStep(response.step)
                    }
                }

                is CodeConfirmationKey -> {
                    // The key's reference is sent along with the code, and nothing from the reply
                    // is used.
                    repository.otpApi.confirmCode(code, key.reference)
                    CodeConfirmed
                }
            }
        } catch (e: ApiError) {
            // API errors that stand for the EU country restriction are rethrown as that error.
            val mappedError = CollectionUtils.toEuCountriesNotAvailableError(e)
            // When the mapper returns null, the original ApiError is rethrown, so callers get
            // either the mapped error or the very same instance.
            throw mappedError ?: e
        }
    }
}

/**
 * This extension uses the FormMapper's api. Its parameter named session is a Form, which is turned
 * into a value map and sent with the code and a session id derived from userId, as in the class
 * above.
 */
suspend fun FormMapper.invokeUpdate(
    code: String,
    userId: Long,
    session: Form
): Any {
    val sessionId = StringUtils.fetchWithContinuation(userId.toString())
    val data = session.toValueMap()
    api.submitAuthForm(
        data,
        code,
        sessionId
    )
    // Idle is returned whatever the reply holds, and errors from submitAuthForm pass through
    // without the EU mapping that invoke applies.
    return Idle
}
