/*
 * Retrofit interface for the login, guest, password recovery, password reset, OTP and
 * provider-token endpoints, all suspending. Form posts put user input in the encoded body, while
 * secureKey, token and source_request travel as query parameters.
 */
package com.garmetor.common.feature.auth.data

import com.garmetor.common.feature.auth.data.entity.AuthResponse
import com.garmetor.common.feature.auth.data.entity.PasswordRecoveryResponse
import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.common.feature.otp.data.entity.OtpLoginSchemeResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @GET("/v3/login/auth")
    suspend fun getLoginForm(): FormResponse

    @GET("/v3/password-recovery")
    suspend fun getPasswordRecoveryForm(): FormResponse

    /**
     * Retrofit leaves a null login, password or source_request out of the request, but secureKey
     * is always sent.
     */
    @FormUrlEncoded
    @POST("/v3/login/auth")
    suspend fun postLoginForm(
        @Field("login") login: String?,
        @Field("password") password: String?,
        @Query("secureKey") key: String,
        @Query("source_request") sourceRequest: String?,
    ): AuthResponse

    @GET("/v3/guest/demo-create")
    suspend fun loginAsGuest(): AuthResponse

    /**
     * A null secureKey is dropped from the query string here, unlike in the other calls.
     */
    @GET("/v3/password-recovery/confirm")
    suspend fun readSetPasswordForm(
        @Query("token") token: String,
        @Query("secureKey") key: String?
    ): FormResponse

    /**
     * With no declared return type the result is Unit, so the body is ignored; a non-2xx status
     * throws HttpException.
     */
    @FormUrlEncoded
    @POST("/v3/password-recovery/confirm")
    suspend fun submitSetPasswordForm(
        @FieldMap fields: Map<String, String>,
        @Query("token") token: String,
        @Query("secureKey") key: String
    )

    /**
     * The session id is sent under the query name idUser.
     */
    @GET("/v3/login/secure")
    suspend fun requestLoginWithOtp(
        @Query("idUser") authSessionId: Long,
        @Query("secureKey") key: String
    ): OtpLoginSchemeResponse

    @FormUrlEncoded
    @POST("/v3/password-recovery")
    suspend fun postPasswordRecoveryForm(
        @FieldMap fields: Map<String, String?>,
        @Query("secureKey") key: String
    ): PasswordRecoveryResponse

    /**
     * A null sourceRequest is omitted from the query.
     */
    @FormUrlEncoded
    @POST("/v3/oauth/token")
    suspend fun loginWithProvider(
        @Field("token") token: String,
        @Field("service") service: String,
        @Query("source_request") sourceRequest: String?
    ): AuthResponse
}
