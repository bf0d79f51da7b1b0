/*
 * Retrofit interface of suspending calls to the server's OTP endpoints, grouped by flow: financial
 * alternative auth, SMS, email and Google auth confirmation, generic verification, signup phone
 * verification, email and phone verification, and withdrawal confirmation. Most flows pair a call
 * that fetches or sends a code with a call that submits it. Three submit functions post the same
 * form to /v3/verification/otp and differ only in the type the response is parsed into. Functions
 * without a declared return type yield Unit, so the caller learns only whether the request
 * succeeded, since Retrofit throws on a non-2xx status.
 */
package com.garmetor.common.feature.otp.data

import com.garmetor.common.feature.otp.data.entity.AuthEmailResponse
import com.garmetor.common.feature.otp.data.entity.AuthSmsResponse
import com.garmetor.common.feature.otp.data.entity.EmailVerificationResponse
import com.garmetor.common.feature.otp.data.entity.OtpAccountWithdrawalResponse
import com.garmetor.common.feature.otp.data.entity.OtpRegistrationSchemeResponse
import com.garmetor.common.feature.otp.data.entity.OtpValidationResponse
import com.garmetor.common.feature.otp.data.entity.PhoneVerificationResponse
import com.garmetor.common.feature.otp.data.entity.RegistrationPhoneOtpResponse
import com.garmetor.common.feature.otp.data.entity.SubmitAccountWithdrawalResponse
import com.garmetor.common.feature.otp.data.entity.SubmitOtpValidationAuthResponse
import com.garmetor.common.feature.otp.data.entity.SubmitOtpValidationGoogleAuthenticatorResponse
import com.garmetor.common.feature.otp.data.entity.SubmitOtpValidationResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface AuthorizedOtpApi {
    /**
     * Shares its path with submitRegistrationSmsOtp: this GET reads the registration OTP scheme,
     * and the POST variant submits the code.
     */
    @GET("/v3/signup/phone-verification")
    public suspend fun getRegistrationSmsOtp () : OtpRegistrationSchemeResponse

    /**
     * This GET and submitFinancialAltAuthOpt's POST use the same path; resending uses a separate
     * path with a -resend suffix.
     */
    @GET("/v3/verification/otp-additional-financial")
    public suspend fun getFinancialAltAuthOpt () : OtpValidationResponse

    @GET("/v3/verification/otp-additional-financial-resend")
    public suspend fun resendFinancialAltAuthOpt () : OtpValidationResponse

    /**
     * Sends code and type as form fields in the body and returns nothing.
     */
    @FormUrlEncoded
    @POST("/v3/verification/otp-additional-financial")
    public suspend fun submitFinancialAltAuthOpt(
        @Field("code") code: String,
        @Field("type") type: String
    )

    @GET("/v3/user/auth-sms")
    public suspend fun getAuthSms () : AuthSmsResponse

    @GET("/v3/user/auth-email")
    public suspend fun getAuthEmail () : AuthEmailResponse

    /**
     * Retrofit turns the Boolean field into the text true or false in the form body.
     */
    @FormUrlEncoded
    @POST("/v3/user/auth-sms")
    public suspend fun submitAuthSms(
        @Field("code") code: String,
        @Field("isSmsNeedConfirmation") isSmsNeedConfirmation: Boolean,
    )

    @FormUrlEncoded
    @POST("/v3/user/auth-email")
    public suspend fun submitAuthEmail(
        @Field("code") code: String,
        @Field("isMailNeedConfirmation") isMailNeedConfirmation: Boolean,
    )

    /**
     * Same shape as the SMS and email submits, differing only in path and in the name of the
     * confirmation-flag field.
     */
    @FormUrlEncoded
    @POST("/v3/user/auth-google")
    public suspend fun submitAuthGoogle(
        @Field("code") code: String,
        @Field("isGoogleNeedConfirmation") isGoogleNeedConfirmation: Boolean,
    )
    // =================================================================================================

    // Получение данных о том. яка отп нужна
    @GET("/v3/verification/otp")
    public suspend fun getOtpValidation () : OtpValidationResponse

    // повторная отправка
    @GET("/v3/verification/send-otp")
    public suspend fun getResendOtpValidation () : OtpValidationResponse

    // отправка отп
    @FormUrlEncoded
    @POST("/v3/verification/otp")
    public suspend fun submitOtpValidation(
        @Field("code") code: String
    ): SubmitOtpValidationResponse

    // отправка отп для авторизации, в требующих
    @FormUrlEncoded
    @POST("/v3/verification/otp")
    public suspend fun submitOtpValidationAuth(
        @Field("code") code: String
    ): SubmitOtpValidationAuthResponse

    // отправка гугл отп
    @FormUrlEncoded
    @POST("/v3/verification/otp")
    public suspend fun submitOtpValidationGoogleAuthenticator(
        @Field("code") code: String
    ): SubmitOtpValidationGoogleAuthenticatorResponse
    // =================================================================================================

    // Проверка смс отп при регистрации
    @GET("/v3/signup/send-phone-code")
    public suspend fun resendRegistrationSmsOtp () : OtpRegistrationSchemeResponse

    /**
     * A POST with no parameters, so it sends no fields. It lets signup skip phone confirmation and
     * shares its response type with submitRegistrationSmsOtp.
     */
    @POST("/v3/signup/phone-skip")
    public suspend fun skipPhoneRegistrationOtp () : RegistrationPhoneOtpResponse

    /**
     * Submits the signup SMS code to the same path that getRegistrationSmsOtp reads.
     */
    @FormUrlEncoded
    @POST("/v3/signup/phone-verification")
    public suspend fun submitRegistrationSmsOtp(
        @Field("code") code: String,
    ): RegistrationPhoneOtpResponse
    // =================================================================================================

    // Отпарвка е-маил и смс

    @GET("/v3/verification/send-email-code")
    public suspend fun getVerificationEmailOtp(
        @Query("idUser") id: Long,
        @Query("secureKey") key: String,
    ) : EmailVerificationResponse

    /**
     * A code check done as a GET, with every value in the query string. A null sourceRequest is
     * left out of the URL by Retrofit.
     */
    @GET("/v3/verification/check-email-code")
    public suspend fun submitVerificationEmailOtp(
        @Query("idUser") id: Long,
        @Query("secureKey") key: String,
        @Query("code") code: String,
        @Query("source_request") sourceRequest: String?,
    )

    /**
     * Unlike the email pair above, phone verification takes no user id or secure key.
     */
    @GET("/v3/verification/send-phone-code")
    public suspend fun getVerificationPhoneOtp() : PhoneVerificationResponse

    /**
     * The code travels in the query string, and nothing is returned.
     */
    @GET("/v3/verification/check-phone-code")
    public suspend fun submitVerificationPhoneOtp(
        @Query("code") code: String,
    )
    // =================================================================================================

    // Вывод средств и т.д.

    @GET("/v3/withdrawal/confirm-send")
    public suspend fun getWithdrawalConfirmation(
        @Query("method") method: String,
        @Query("type") type: String?
    ) : OtpAccountWithdrawalResponse

    /**
     * A POST whose code and type go in the query string rather than in form fields; a null type is
     * left out of the URL, as in getWithdrawalConfirmation.
     */
    @POST("/v3/withdrawal/confirm-check")
    public suspend fun submitWithdrawalConfirmation(
        @Query("code") code: String,
        @Query("type") type: String?
    ): SubmitAccountWithdrawalResponse
}
