/*
 * Declares the Retrofit suspend calls under /v3/verification. They cover reading and submitting
 * email additions and changes, the alternative-auth OTP, verification status, and document uploads
 * with their upload info.
 */
package app.auth.remote

import com.garmetor.common.feature.auth.data.entity.UploadDocumentInfoResponse
import com.garmetor.common.feature.auth.data.entity.VerificationAltAuthResponse
import com.garmetor.common.feature.auth.data.entity.VerificationResponse
import com.garmetor.common.feature.form.data.entity.FormResponse
import dc0.a0_2
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface VerificationApi {
    /**
     * The GET and POST forms of add-email take the same idUser and secureKey query pair.
     */
    @GET("/v3/verification/add-email")
    suspend fun addEmail(
        @Query("idUser") authSessionId: Long,
        @Query("secureKey") key: String
    ): FormResponse

    @GET("/v3/verification/email-change")
    suspend fun fetchEmailChange(): FormResponse

    /**
     * Each map entry is sent as one form-encoded field.
     */
    @FormUrlEncoded
    @POST("/v3/verification/email-change")
    suspend fun changeEmail(
        @FieldMap fields: Map<String, String>
    )

    @GET("/v3/verification/alt-auth-otp")
    suspend fun fetchAltAuthOtp(): VerificationAltAuthResponse

    /**
     * The document type goes in the query string, and the file is sent as the single multipart
     * part.
     */
    @Multipart
    @POST("/v3/verification/upload-document")
    suspend fun uploadDocument(
        @Query("type") type: String,
        @Part filePart: a0_2
    )

    @FormUrlEncoded
    @POST("/v3/verification/add-email")
    suspend fun submitAddEmail(
        @Field("email") email: String?,
        @Query("idUser") authSessionId: Long,
        @Query("secureKey") key: String
    )

    @GET("/v3/verification/get")
    suspend fun fetchVerification(): VerificationResponse

    @GET("/v3/verification/upload-document-info")
    suspend fun fetchUploadDocumentInfo(
        @Query("type") type: String
    ): UploadDocumentInfoResponse
}
