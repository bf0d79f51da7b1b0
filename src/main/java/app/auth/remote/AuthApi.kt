/*
 * Declares the suspend HTTP calls for password login, guest demo accounts, OAuth token exchange
 * and password recovery; Retrofit builds the implementation from the annotations. The GET
 * endpoints that return FormResponse deliver server-described forms, and the matching POST
 * endpoints submit the filled-in fields. Several calls also carry a secureKey query parameter,
 * which callers compute before the request.
 */
package app.auth.remote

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

internal interface AuthApi {

    @FormUrlEncoded
    @POST("/v3/login/auth")
    suspend fun login(
        @Field("login") username: String?,
        @Field("password") password: String?,
        @Query("secureKey") secureKey: String,
        @Query("source_request") sourceRequest: String?
    ): AuthResponse

    @GET("/v3/login/auth")
    suspend fun getLoginForm(): FormResponse

    /**
     * The session id is sent under the query name idUser.
     */
    @GET("/v3/login/secure")
    suspend fun secureLogin(
        @Query("idUser") sessionId: Long,
        @Query("secureKey") secureKey: String
    ): OtpLoginSchemeResponse


    @GET("/v3/guest/demo-create")
    suspend fun createGuestDemo(): AuthResponse


    @FormUrlEncoded
    @POST("/v3/oauth/token")
    suspend fun oauthToken(
        @Field("token") token: String,
        @Field("service") service: String,
        @Query("source_request") sourceRequest: String?
    ): AuthResponse


    @GET("/v3/password-recovery")
    suspend fun getPasswordRecovery(): FormResponse


    /**
     * Each map entry becomes a separate form field, so the server-provided form can be submitted
     * without fixed parameter names.
     */
    @FormUrlEncoded
    @POST("/v3/password-recovery")
    suspend fun submitPasswordRecovery(
        @FieldMap fields: Map<String, String>,
        @Query("secureKey") secureKey: String,
    ): PasswordRecoveryResponse


    @GET("/v3/password-recovery/confirm")
    suspend fun confirmPasswordRecoveryForm(
        @Query("token") token: String,
        @Query("secureKey") secureKey: String?
    ): FormResponse


    /**
     * There is no response body, so callers learn of success only when the call returns without
     * throwing.
     */
    @FormUrlEncoded
    @POST("/v3/password-recovery/confirm")
    suspend fun confirmPasswordRecovery(
        @FieldMap fields: Map<String, String>,
        @Query("token") token: String,
        @Query("secureKey") secureKey: String
    )
}
