/*
 * Declares the Retrofit endpoints for the verification flow. They cover reading verification state
 * and an alt-auth OTP, uploading documents by type, and fetching and submitting email forms, where
 * each GET returning a FormResponse pairs with a POST to the same path.
 */
package com.garmetor.common.feature.auth.data

import com.garmetor.common.feature.auth.data.entity.UploadDocumentInfoResponse
import com.garmetor.common.feature.auth.data.entity.VerificationAltAuthResponse
import com.garmetor.common.feature.auth.data.entity.VerificationResponse
import com.garmetor.common.feature.form.data.entity.FormResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AuthVerificationApi {
    @GET("/v3/verification/get")
    suspend fun getVerification(): VerificationResponse

    @GET("/v3/verification/alt-auth-otp")
    suspend fun getAltAuthOtp(): VerificationAltAuthResponse

    @GET("/v3/verification/upload-document-info")
    suspend fun getUploadDocumentInfo(@Query("type") type: String): UploadDocumentInfoResponse

    /**
     * Sends the file as a single multipart part, with the document type in the query string;
     * returning Unit discards the response body.
     */
    @Multipart
    @POST("/v3/verification/upload-document")
    suspend fun uploadDocument(
        @Query("type") type: String,
        @Part filePart: MultipartBody.Part
    )

    @GET("/v3/verification/email-change")
    suspend fun getChangeEmailForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/email-change")
    suspend fun submitChangeEmailForm(@FieldMap fields: Map<String, String>)

    @GET("/v3/verification/add-email")
    suspend fun getAddEmailForm(@Query("idUser") authSessionId: Long, @Query("secureKey") key: String): FormResponse

    /**
     * Retrofit leaves a null email out of the form body, while idUser and secureKey stay in the
     * query, as in the GET above.
     */
    @FormUrlEncoded
    @POST("/v3/verification/add-email")
    suspend fun submitAddEmailForm(
        @Field("email") email: String?,
        @Query("idUser") authSessionId: Long,
        @Query("secureKey") key: String
    )
}
