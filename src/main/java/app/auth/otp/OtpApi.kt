/*
 * Declares the Retrofit endpoints for three one-time-code flows: email checks during registration,
 * password recovery by email or by phone, and a second login step by SMS or email. Each group
 * pairs GET calls, which fetch a scheme or ask the server to send a code, with a form-encoded POST
 * that submits the code the user entered. Every call carries a secureKey query value next to the
 * flow's identifier, token or user id. All members are suspend functions, so callers run them
 * inside a coroutine and get either the parsed response or an exception.
 */
package app.auth.otp

import com.garmetor.common.feature.otp.data.entity.LoginOtpResponse
import com.garmetor.common.feature.otp.data.entity.OtpLoginSchemeResponse
import com.garmetor.common.feature.otp.data.entity.OtpPasswordRecoverySchemeResponse
import com.garmetor.common.feature.otp.data.entity.OtpRegistrationSchemeResponse
import com.garmetor.common.feature.otp.data.entity.RegistrationEmailOtpResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API для верификации email OTP и восстановления пароля.
 */
interface OtpApi {

    // === Registration ===

    @GET("/v3/signup-out/email-verification")
    suspend fun getRegistrationEmailScheme(
        @Query("identifier") identifier: String,
        @Query("secureKey") secureKey: String,
    ): OtpRegistrationSchemeResponse

    /**
     * Uses a different path from the scheme call above but returns the same scheme type, so the
     * caller can handle both responses the same way.
     */
    @GET("/v3/signup-out/send-email-code")
    suspend fun sendRegistrationEmailCode(
        @Query("identifier") identifier: String,
        @Query("secureKey") secureKey: String,
    ): OtpRegistrationSchemeResponse

    @FormUrlEncoded
    @POST("/v3/signup-out/email-verification")
    suspend fun verifyRegistrationEmail(
        @Field("code") code: String,
        @Query("identifier") identifier: String,
        @Query("secureKey") secureKey: String,
        @Query("action") action: String?,
        @Query("promo_code") promoCode: String?,
        @Query("uid") uid: String?,
        @Query("cid") cid: String?,
        @Query("rtkclickid_app") rtkClickId: String?,
        @Query("source") source: String?,
    ): RegistrationEmailOtpResponse

    // === Recovery ===

    @GET("/v3/password-recovery/email")
    suspend fun getRecoveryEmailScheme(
        @Query("token") token: String,
        @Query("secureKey") secureKey: String,
    ): OtpPasswordRecoverySchemeResponse

    /**
     * The recovery calls identify the flow by token, where the registration calls use identifier.
     */
    @GET("/v3/password-recovery/send-email-code")
    suspend fun sendRecoveryEmailCode(
        @Query("token") token: String,
        @Query("secureKey") secureKey: String,
    ): OtpPasswordRecoverySchemeResponse

    /**
     * This call has no return type, so the caller learns only that it completed. With a suspend
     * Retrofit call, a non-2xx status throws HttpException instead.
     */
    @FormUrlEncoded
    @POST("/v3/password-recovery/email")
    suspend fun confirmRecoveryEmail(
        @Field("code") code: String,
        @Query("token") token: String,
        @Query("secureKey") secureKey: String,
    )

    /**
     * The phone recovery calls have the same shape as the email ones; only the paths differ.
     */
    @GET("/v3/password-recovery/phone")
    suspend fun getRecoveryPhoneScheme(
        @Query("token") token: String,
        @Query("secureKey") secureKey: String,
    ): OtpPasswordRecoverySchemeResponse

    @GET("/v3/password-recovery/send-phone-code")
    suspend fun sendRecoveryPhoneCode(
        @Query("token") token: String,
        @Query("secureKey") secureKey: String,
    ): OtpPasswordRecoverySchemeResponse

    /**
     * Works like confirmRecoveryEmail, but against the phone path.
     */
    @FormUrlEncoded
    @POST("/v3/password-recovery/phone")
    suspend fun confirmRecoveryPhone(
        @Field("code") code: String,
        @Query("token") token: String,
        @Query("secureKey") secureKey: String,
    )

    // === Login Secure ===

    @GET("/v3/login/send-sms")
    suspend fun sendLoginSms(
        @Query("idUser") userId: Long,
        @Query("secureKey") secureKey: String,
    ): OtpLoginSchemeResponse

    /**
     * The login calls take the numeric user id as idUser, rather than a string identifier or
     * token.
     */
    @GET("/v3/login/send-email")
    suspend fun sendLoginEmail(
        @Query("idUser") userId: Long,
        @Query("secureKey") secureKey: String,
    ): OtpLoginSchemeResponse

    /**
     * Both code and model go in the form body, while the user id, secureKey and the optional
     * source_request stay in the query.
     */
    @FormUrlEncoded
    @POST("/v3/login/secure")
    suspend fun loginSecure(
        @Query("idUser") userId: Long,
        @Field("code") code: String,
        @Field("model") model: String,
        @Query("secureKey") secureKey: String,
        @Query("source_request") sourceRequest: String?,
    ): LoginOtpResponse
}
