/*
 * Declares the Retrofit endpoints for the profile area: notification settings, sessions,
 * sub-users, verification edits, questionnaires, password, username and avatar. Most features come
 * as a pair on one path: a GET returning a FormResponse that describes the form, and a
 * form-encoded POST sending the filled values back as a field map. Every call suspends, and
 * Retrofit throws on a non-2xx status, so methods without a return type signal success only by
 * returning normally. Paths start with a slash, so they resolve from the host root of the base
 * URL.
 */
package com.garmetor.common.feature.profile.data

import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.common.feature.profile.data.entity.AuthStatusListResponse
import com.garmetor.common.feature.profile.data.entity.EditCredentialRequirements
import com.garmetor.common.feature.profile.data.entity.EuQuestionnaireResponse
import com.garmetor.common.feature.profile.data.entity.NotificationsResponse
import com.garmetor.common.feature.profile.data.entity.PasswordUpdateResponse
import com.garmetor.common.feature.profile.data.entity.SubUserResponse
import com.garmetor.common.feature.profile.data.entity.SumSubStatusResponse
import com.garmetor.common.feature.profile.data.entity.UploadAvatarResponse
import com.garmetor.common.feature.profile.data.entity.UserSessionsResponse
import com.garmetor.common.feature.profile.data.mapper.InfoRequestEditResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ProfileApi {

    @GET("/v3/user/notifications")
    suspend fun getNotificationsForm(): NotificationsResponse

    /**
     * The filled values go in the form body, while device_id and type travel in the query string
     * of the same POST.
     */
    @FormUrlEncoded
    @POST("/v3/user/notifications")
    suspend fun submitNotificationsForm(
        @FieldMap fields: Map<String, String>,
        @Query("device_id") deviceId: String,
        @Query("type") type: String,
    )

    @GET("/v3/user/session")
    suspend fun getUserSession(): UserSessionsResponse

    /**
     * Ending a session is a GET keyed by the numeric session id, and nothing is parsed from the
     * reply.
     */
    @GET("/v3/user/destroy-session")
    suspend fun getDestroySession(
        @Query(value = "id") id: Int,
    )

    @GET("/v3/user/destroy-all-sessions")
    suspend fun getDestroyAllSessions()

    @GET("/v3/verification/info-request-edit")
    suspend fun getInfoRequestEdit(
        @Query(value = "type") type: String,
    ): InfoRequestEditResponse

    @GET("/v3/user/sub")
    suspend fun getSubUser(
        @Query(value = "id") id: Int,
    ): SubUserResponse

    @GET("/v3/user/list-status-auth")
    suspend fun getAuthStatusList(): AuthStatusListResponse

    @GET("/v3/user/swap-free-enable")
    suspend fun getSwapFreeEnable()

    /**
     * step is sent as a query parameter on both the fetch and the submit, so each call names the
     * page it reads or posts.
     */
    @GET("/v3/questionnaire-eu")
    suspend fun getEuQuestionnaireForm(
        @Query(value = "step") step: Int,
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/questionnaire-eu")
    suspend fun submitEuQuestionnaireForm(
        @FieldMap fields: Map<String, String>,
        @Query(value = "step") step: Int,
    ): EuQuestionnaireResponse

    @GET("/v3/settings/password-update")
    suspend fun getPasswordUpdateForm(): FormResponse

    /**
     * The reply is parsed into PasswordUpdateResponse, unlike the address, identity, partner and
     * political-exposure submits, which return nothing.
     */
    @FormUrlEncoded
    @POST("/v3/settings/password-update")
    suspend fun submitPasswordUpdateForm(
        @FieldMap fields: Map<String, String>,
    ): PasswordUpdateResponse

    @GET("/v3/verification/edit-email")
    suspend fun getEditEmailForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/edit-email")
    suspend fun submitEditEmailForm(
        @FieldMap fields: Map<String, String>,
    ): EditCredentialRequirements

    @GET("/v3/verification/edit-phone")
    suspend fun getEditPhoneForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/edit-phone")
    suspend fun submitEditPhoneForm(
        @FieldMap fields: Map<String, String>,
    ): EditCredentialRequirements

    @GET("/v3/verification/edit-address")
    suspend fun getAddressVerificationForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/edit-address")
    suspend fun submitAddressVerificationForm(
        @FieldMap fields: Map<String, String>,
    )

    @GET("/v3/verification/edit-identity")
    suspend fun getIdentityVerificationForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/edit-identity")
    suspend fun submitIdentityVerificationForm(
        @FieldMap fields: Map<String, String>,
    )

    @GET("/v3/verification/change-partner")
    suspend fun getChangePartnerForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/change-partner")
    suspend fun submitChangePartnerForm(
        @FieldMap fields: Map<String, String>,
    )

    @GET("/v3/verification/sumsub")
    suspend fun getSumSubStatus(): SumSubStatusResponse

    @Multipart
    @POST("/v3/user/upload-avatar")
    suspend fun postUploadAvatar(
        @Part filePart: MultipartBody.Part,
    ): UploadAvatarResponse

    @GET("/v3/user/delete-avatar")
    suspend fun getDeleteAvatar()

    @GET("/v3/user/username")
    suspend fun getUsernameForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/user/username")
    suspend fun submitUsernameForm(
        @Field("username") username: String?,
    )

    @GET("/v3/verification/pep")
    suspend fun getPoliticalExposureForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/pep")
    suspend fun submitPoliticalExposureForm(
        @FieldMap fields: Map<String, String>,
    )
}
