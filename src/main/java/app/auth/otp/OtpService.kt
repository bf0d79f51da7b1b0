/*
 * Declares suspend calls for one-time-code flows against /v3 server paths: signup phone checks,
 * phone and email codes, the general OTP step, additional financial confirmation, withdrawal
 * confirmation, and linking email, SMS or Google authenticator. Each method pairs an annotation
 * with a path string, and each parameter goes out under the name given in its own annotation.
 * Several flows come in pairs: a call with few or no arguments, then a call on the same or a
 * sibling path that carries the entered code. Methods with no declared result type give the caller
 * Unit, so nothing is read back from their responses.
 */
package app.auth.otp

import com.garmetor.common.feature.otp.data.entity.AuthEmailResponse
import com.garmetor.common.feature.otp.data.entity.AuthSmsResponse
import com.garmetor.common.feature.otp.data.entity.EmailVerificationResponse
import com.garmetor.common.feature.otp.data.entity.OtpAccountWithdrawalResponse
import com.garmetor.common.feature.otp.data.entity.OtpRegistrationSchemeResponse
import com.garmetor.common.feature.otp.data.entity.OtpValidationResponse
import com.garmetor.common.feature.otp.data.entity.PhoneVerificationResponse
import com.garmetor.common.feature.otp.data.entity.RegistrationPhoneOtpResponse
import com.garmetor.common.feature.otp.data.entity.SubmitOtpValidationAuthResponse
import com.garmetor.common.feature.otp.data.entity.SubmitOtpValidationGoogleAuthenticatorResponse
import app.serialization2.WithdrawalResponse
import ed0.e_2
import ed0.c_2
import ed0.f_2
import ed0.o_2
import ed0.t_2

internal interface OtpService {

    @f_2("/v3/signup/send-phone-code")
    suspend fun getSignupPhoneScheme(): OtpRegistrationSchemeResponse

    @f_2("/v3/signup/phone-verification")
    suspend fun getSignupPhoneVerification(): OtpRegistrationSchemeResponse

    /**
     * Shares its path with getSignupPhoneVerification, but carries the entered code under the name
     * code and declares a different response type.
     */
    @e_2
    @o_2("/v3/signup/phone-verification")
    suspend fun verifySignupPhone(@c_2("code") code: String): RegistrationPhoneOtpResponse

    @o_2("/v3/signup/phone-skip")
    suspend fun skipSignupPhone(): RegistrationPhoneOtpResponse

    @f_2("/v3/verification/send-phone-code")
    suspend fun sendPhoneCode(): PhoneVerificationResponse

    /**
     * Unlike sendPhoneCode, this declares no result, so a caller learns nothing from the response
     * body.
     */
    @f_2("/v3/verification/check-phone-code")
    suspend fun checkPhoneCode(@t_2("code") code: String)

    @f_2("/v3/verification/otp")
    suspend fun getOtp(): OtpValidationResponse

    @f_2("/v3/user/auth-email")
    suspend fun getAuthEmail(): AuthEmailResponse

    @f_2("/v3/user/auth-sms")
    suspend fun getAuthSms(): AuthSmsResponse

    /**
     * submitGoogleAuthOtp has the same annotations and path as this method and differs only in its
     * declared response type; getOtp also uses this path.
     */
    @e_2
    @o_2("/v3/verification/otp")
    suspend fun submitOtpAuth(@c_2("code") code: String): SubmitOtpValidationAuthResponse

    @e_2
    @o_2("/v3/user/auth-email")
    suspend fun submitEmailAuth(
        @c_2("code") code: String,
        @c_2("isMailNeedConfirmation") isMailNeedConfirmation: Boolean
    )

    /**
     * Send auth email request
     */
    @f_2("/v3/verification/send-email-code")
    suspend fun sendEmailCode(
        @t_2("idUser") idUser: Long,
        @t_2("secureKey") secureKey: String,
    ): EmailVerificationResponse

    /**
     * Takes the same idUser and secureKey parameters as sendEmailCode, plus the code; source may
     * be null and goes out under the name source_request.
     */
    @f_2("/v3/verification/check-email-code")
    suspend fun checkEmailCode(
        @t_2("idUser") idUser: Long,
        @t_2("secureKey") secureKey: String,
        @t_2("code") code: String,
        @t_2("source_request") source: String?
    )

    @f_2("/v3/verification/otp-additional-financial")
    suspend fun getAdditionalFinancialOtp(): OtpValidationResponse

    @f_2("/v3/verification/otp-additional-financial-resend")
    suspend fun resendAdditionalFinancialOtp(): OtpValidationResponse

    @e_2
    @o_2("/v3/verification/otp-additional-financial")
    suspend fun confirmAdditionalFinancialOtp(
        @c_2("code") code: String, @c_2("type") type: String,
    )

    /**
     * type may be null here and in confirmWithdrawalCheck, which takes the received code in place
     * of method.
     */
    @f_2("/v3/withdrawal/confirm-send")
    suspend fun sendWithdrawalConfirmation(
        @t_2("method") method: String,
        @t_2("type") type: String?
    ): OtpAccountWithdrawalResponse

    @o_2("/v3/withdrawal/confirm-check")
    suspend fun confirmWithdrawalCheck(
        @t_2("code") code: String,
        @t_2("type") type: String?
    ): WithdrawalResponse

    @f_2("/v3/verification/send-otp")
    suspend fun sendOtp(): OtpValidationResponse

    /*
    * API => Google Authenticator
    */

    @e_2
    @o_2("/v3/verification/otp")
    suspend fun submitGoogleAuthOtp(@c_2("code") code: String): SubmitOtpValidationGoogleAuthenticatorResponse

    /**
     * The Kotlin parameter isNeedConfirmation goes out as isGoogleNeedConfirmation; submitSmsAuth
     * renames its flag to isSmsNeedConfirmation in the same way.
     */
    @e_2
    @o_2("/v3/user/auth-google")
    suspend fun submitGoogleAuth(
        @c_2("code") code: String,
        @c_2("isGoogleNeedConfirmation") isNeedConfirmation: Boolean
    )

    @e_2
    @o_2("/v3/user/auth-sms")
    suspend fun submitSmsAuth(
        @c_2("code") code: String,
        @c_2("isSmsNeedConfirmation") isNeedConfirmation: Boolean
    )

}
