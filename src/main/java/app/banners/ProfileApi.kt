/*
 * Declares the Retrofit endpoints for the profile, settings, verification and EU questionnaire
 * screens, all as suspend functions. Most features come in pairs on one path: a GET returns a
 * FormResponse that describes the form, and a form-url-encoded POST sends the entered values back
 * as a field map. The remaining calls are single reads, actions with no result, or an avatar
 * upload. The interface holds no state, and it imposes no call order beyond fetching a form before
 * posting it.
 */
package app.banners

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

/**
 * Retrofit generates the implementation. Every path starts with "/", so it resolves against the
 * host root of the base URL, and any path segment in the base URL is dropped.
 */
interface ProfileApi {
    
    /**
     * This is a GET with no parameters and a Unit result, so the response body is ignored. As with
     * other suspend Retrofit calls, a non-2xx reply surfaces as a thrown HttpException instead of
     * a return value.
     */
    @GET("/v3/user/swap-free-enable")
    suspend fun swapFreeEnable()

    @GET("/v3/user/list-status-auth")
    suspend fun getAuthStatusList(): AuthStatusListResponse

    /**
     * The type argument is sent as the query parameter ?type=…; nothing here limits which values
     * are accepted.
     */
    @GET("/v3/verification/info-request-edit")
    suspend fun getInfoRequestEdit(
        @Query("type") type: String
    ): InfoRequestEditResponse

    @GET("/v3/settings/password-update")
    suspend fun getPasswordUpdateForm(): FormResponse

    /**
     * Each map entry becomes one url-encoded name=value pair in the body, and an empty map sends
     * an empty body. The matching GET above returns the form description for this same path.
     */
    @FormUrlEncoded
    @POST("/v3/settings/password-update")
    suspend fun updatePassword(
        @FieldMap fields: Map<String, String>
    ): PasswordUpdateResponse

    @GET("/v3/verification/change-partner")
    suspend fun getChangePartnerForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/change-partner")
    suspend fun changePartner(
        @FieldMap fields: Map<String, String>
    )

    @GET("/v3/user/username")
    suspend fun getUsernameForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/user/username")
    suspend fun updateUsername(
        @Field("username") username: String?
    )

    @Multipart
    @POST("/v3/user/upload-avatar")
    suspend fun uploadAvatar(
        @Part filePart: MultipartBody.Part
    ): UploadAvatarResponse

    @GET("/v3/user/delete-avatar")
    suspend fun deleteAvatar()

    @GET("/v3/user/session")
    suspend fun getUserSessions(): UserSessionsResponse

    /**
     * The session id goes in the URL, so id 5 requests /v3/user/destroy-session?id=5.
     */
    @GET("/v3/user/destroy-session")
    suspend fun destroySession(
        @Query("id") id: Int
    )

    @GET("/v3/user/destroy-all-sessions")
    suspend fun destroyAllSessions()

    @GET("/v3/user/notifications")
    suspend fun getNotifications(): NotificationsResponse

    /**
     * This call mixes two encodings. The map entries go into the form body, while device_id and
     * type are added to the query string, and both of those are required non-null.
     */
    @FormUrlEncoded
    @POST("/v3/user/notifications")
    suspend fun updateNotifications(
        @FieldMap fields: Map<String, String>,
        @Query("device_id") deviceId: String,
        @Query("type") type: String
    )

    @GET("/v3/verification/edit-address")
    suspend fun getEditAddressForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/edit-address")
    suspend fun updateEditAddress(
        @FieldMap fields: Map<String, String>
    )

    @GET("/v3/verification/edit-email")
    suspend fun getEditEmailForm(): FormResponse

    /**
     * Unlike the address and identity submissions, the edit-email and edit-phone POSTs return an
     * EditCredentialRequirements body to the caller.
     */
    @FormUrlEncoded
    @POST("/v3/verification/edit-email")
    suspend fun submitEditEmail(
        @FieldMap fields: Map<String, String>
    ): EditCredentialRequirements

    @GET("/v3/verification/edit-phone")
    suspend fun getEditPhoneForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/edit-phone")
    suspend fun submitEditPhone(
        @FieldMap fields: Map<String, String>
    ): EditCredentialRequirements

    @GET("/v3/verification/edit-identity")
    suspend fun getEditIdentityForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/edit-identity")
    suspend fun updateEditIdentity(
        @FieldMap fields: Map<String, String>
    )

    @GET("/v3/verification/sumsub")
    suspend fun getSumSubStatus(): SumSubStatusResponse

    @GET("/v3/verification/pep")
    suspend fun getPepForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/verification/pep")
    suspend fun submitPep(
        @FieldMap fields: Map<String, String>
    )

    @GET("/v3/user/sub")
    suspend fun getSubUser(
        @Query("id") id: Int
    ): SubUserResponse

    /**
     * The step argument selects the questionnaire page. The submit call below also passes step as
     * a query parameter beside its fields, so loading and sending page 3 both use ?step=3.
     */
    @GET("/v3/questionnaire-eu")
    suspend fun getEuQuestionnaire(
        @Query("step") step: Int
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/questionnaire-eu")
    suspend fun submitEuQuestionnaire(
        @FieldMap fields: Map<String, String>,
        @Query("step") step: Int
    ): EuQuestionnaireResponse
}
