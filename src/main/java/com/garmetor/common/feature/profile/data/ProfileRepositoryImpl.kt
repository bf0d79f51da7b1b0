/*
 * Implements the profile repository on top of the profile and verification network APIs, the
 * session store and app preferences. Some loaders return server data straight away, such as the
 * form readers and submitters. Others write into private MutableStateFlows that the matching
 * public flows expose, so a screen collects a flow and calls the matching fetch method to fill it.
 * The uid, isEu, isVerified and linkedAccounts flows are recomputed from SessionStore, which
 * deleteAvatar, uploadAvatar and submitUsernameForm write to. Closed verification banners are kept
 * as one comma-joined string under BANNERS_KEY. The notifications form is loaded once and reused
 * until a submit clears it.
 */
package com.garmetor.common.feature.profile.data

import androidx.datastore.preferences.core.stringPreferencesKey
import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.garmetor.common.data.mappers.transcodeImage
import com.garmetor.common.feature.auth.data.AuthVerificationApi
import com.garmetor.common.feature.auth.data.mapper.toDomainModel
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.PickFileException
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.form.data.mapper.fieldValue
import com.garmetor.common.feature.form.data.mapper.mapDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.common.feature.profile.data.mapper.toDomainModel
import com.garmetor.common.feature.profile.data.mapper.networkGetValue
import com.garmetor.common.feature.profile.data.mapper.linkedAccountsMapper
import com.garmetor.common.feature.profile.data.mapper.mapNotificationCategories
import com.garmetor.common.feature.profile.domain.ProfileRepository
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.AuthStatus
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.FinancialAltAuth
import com.garmetor.common.feature.profile.domain.entity.LinkedAccountCredentials
import com.garmetor.common.feature.profile.domain.entity.LinkedAccounts
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.domain.entity.SetUsernameResult
import com.garmetor.common.feature.profile.domain.entity.SubmitChangePartnerResult
import com.garmetor.common.feature.profile.domain.entity.SubmitEditCredentialResult
import com.garmetor.common.feature.profile.domain.entity.SubmitEuQuestionnaireResult
import com.garmetor.common.feature.profile.domain.entity.SubmitNotificationsResult
import com.garmetor.common.feature.profile.domain.entity.SubmitPasswordChangingResult
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult
import com.garmetor.common.feature.profile.domain.entity.SumSubRejectedError
import com.garmetor.common.feature.profile.domain.entity.SumSubToken
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import com.garmetor.common.feature.profile.domain.entity.UserSessions
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.scope.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import me.tatarka.inject.annotations.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

private const val BANNER_LIST_SEPARATOR = ","

private const val MAXIMUM_AVATAR_SIZE_BYTES = 15L * 1_024L * 1_024L

/**
 * Shared by closedBanners, setBannerState and deleteBanner, which read and rewrite the same
 * comma-joined list of banner type ids.
 */
internal val BANNERS_KEY = stringPreferencesKey("BANNERS")

/**
 * Bound as the ProfileRepository implementation inside ProfileScope, so the graph builds it from
 * the constructor parameters below.
 */
@ContributesBinding(ProfileScope::class)
class ProfileRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileApi: ProfileApi,
    private val sessionStore: SessionStore,
    private val verificationApi: AuthVerificationApi,
    private val appPreferences: AppPreferences,
    private val json: Json,
) : ProfileRepository {
    // A blank or missing stored uid is emitted as null rather than as an empty string.
    override val uid: Flow<String?> = sessionStore.data { it.read("uid")?.ifBlank { null } }
    // String?.toBoolean() gives true only for "true" in any letter case, so a missing or
    // unexpected value reads as false.
    override val isEu: Flow<Boolean> = sessionStore.data { it.read("is_eu").toBoolean() }

    // Each of these state flows starts at null and stays there until its fetch method succeeds; a
    // failed fetch leaves the previous value in place.
    private val _verification = MutableStateFlow<Verification?>(null)
    override val verification: Flow<Verification?> = _verification

    private val _userSessions = MutableStateFlow<UserSessions?>(null)
    override val userSessions: Flow<UserSessions?> = _userSessions

    // An empty Form() marks the notifications form as not yet loaded; fetchNotifications uses this
    // state as its cache check.
    private val _notificationsForm: MutableStateFlow<Form> = MutableStateFlow(Form())
    override val notificationCategories: Flow<List<NotificationCategory>> =
        _notificationsForm.map { form -> form.mapNotificationCategories() }

    private val _euQuestionnaireProgress = MutableStateFlow<FormProgress?>(null)
    override val euQuestionnaireProgress: Flow<FormProgress?> = _euQuestionnaireProgress

    // Recomputed on every session store change, so avatar and username writes made below show up
    // here without a separate fetch.
    override val linkedAccounts: Flow<LinkedAccounts?> = sessionStore.data {
        it.linkedAccountsMapper(json)
    }

    private val _authStatus = MutableStateFlow<AuthStatus?>(null)
    override val authStatus: Flow<AuthStatus?> = _authStatus

    private val _financialAltAuth = MutableStateFlow<FinancialAltAuth?>(null)
    override val financialAltAuth: Flow<FinancialAltAuth?> = _financialAltAuth

    // Keyed by document and by request type; each fetch replaces only the entry for its own key
    // and keeps the other entries.
    private val _uploadDocumentInfo = MutableStateFlow<Map<Document, UploadDocumentInfo>>(emptyMap())
    private val _editRequestInfo = MutableStateFlow<Map<String, List<EditRequestInfo>>>(emptyMap())

    override val isVerified: Flow<Boolean> = sessionStore.data { it.read("is_verified").toBoolean() }

    // The local avatar url is cleared only after the server call returns; if the call throws, the
    // store keeps the old url.
    override suspend fun deleteAvatar() {
        profileApi.getDeleteAvatar()
        sessionStore.save("avatar_url", "")
    }

    override suspend fun deleteBanner(type: VerificationBanner.Type) {
        // Without a stored list there is nothing to remove, so preferences are left untouched.
        // Every matching id is dropped, since setBannerState appends duplicates.
        val current = appPreferences.get(BANNERS_KEY)?.split(",")?.toMutableList() ?: return
        current.removeAll { it == type.id }
        appPreferences.edit {
            set(BANNERS_KEY, current.joinToString(","))
        }
    }

    override suspend fun destroyAllUserSessions() {
        profileApi.getDestroyAllSessions()
    }

    override suspend fun destroyUserSession(id: Any) {
        // The id is turned into text and then parsed, so an id that is not an integer throws
        // NumberFormatException before any request is sent.
        profileApi.getDestroySession((id.toString()).toInt())
    }

    // Emits an empty list for a type until fetchEditRequestInfo has stored a list for it.
    override fun editRequestInfo(type: String): Flow<List<EditRequestInfo>> =
        _editRequestInfo.map { it[type].orEmpty() }

    override suspend fun fetchAuthStatus() {
        _authStatus.value = profileApi.getAuthStatusList().toDomainModel()
    }

    override suspend fun fetchEditRequestInfo(type: String) {
        val list = profileApi.getInfoRequestEdit(type).toDomainModel()
        _editRequestInfo.update { map -> map + (type to list) }
    }

    override suspend fun fetchFinancialAltAuth() {
        // Any failure of the call is caught and stored as null, which also replaces an earlier
        // successful value.
        _financialAltAuth.value = runCatching { verificationApi.getAltAuthOtp() }.getOrNull()?.toDomainModel()
    }

    override suspend fun fetchNotifications() {
        // Cache check: the server is only asked again after submitNotificationsForm resets the
        // form to empty.
        if (_notificationsForm.value.fields.isNotEmpty())
            return
        _notificationsForm.update {
            val response = profileApi.getNotificationsForm()
            // Push fields are hidden, except the master "push_enabled" switch
            val filtered = response.copy(
                form = response.form.filter {
                    // Fields with a null attribute are kept. For example, "push_news" is dropped,
                    // while "push_enabled" and "email_news" stay.
                    !(it.attribute.orEmpty().startsWith("push") && it.attribute != "push_enabled")
                },
            )
            mapDomainFormModel(form = filtered.form, groups = filtered.groups)
        }
    }

    override suspend fun fetchUploadDocumentInfo(document: Document) {
        val response = verificationApi.getUploadDocumentInfo(document.networkGetValue)
        _uploadDocumentInfo.update { map -> map + (document to response.toDomainModel(document)) }
    }

    override suspend fun fetchUserSessions() {
        _userSessions.value = profileApi.getUserSession().toDomainModel()
    }

    override suspend fun fetchVerification() {
        _verification.value = verificationApi.getVerification().verification.toDomainModel()
    }

    // mapNotNull skips preference snapshots that have no banner key, so nothing is emitted until a
    // banner is first closed. Ids that match no type are skipped, and repeated ids give repeated
    // entries.
    override val closedBanners: Flow<List<VerificationBanner.Type>> =
        appPreferences.data.mapNotNull { preferences ->
            preferences[BANNERS_KEY]?.split(",")?.mapNotNull { id ->
                VerificationBanner.Type.entries.find { it.id == id }
            }
        }

    override suspend fun readAddressVerificationForm(): Form {
        return profileApi.getAddressVerificationForm().toDomainFormModel()
    }

    override suspend fun readChangePartnerForm(): Form {
        return profileApi.getChangePartnerForm().toDomainFormModel()
    }

    override suspend fun readEditEmailForm(): Form {
        return profileApi.getEditEmailForm().toDomainFormModel()
    }

    override suspend fun readEditPhoneForm(): Form {
        return profileApi.getEditPhoneForm().toDomainFormModel()
    }

    override suspend fun readEuQuestionnaireForm(step: Int): Form {
        val form = profileApi.getEuQuestionnaireForm(step)
        // Progress is set only when both step and maxStep are present, for example step 2 and
        // maxStep 5 give FormProgress(2, 5). If either is missing, progress is reset to null,
        // which clears the value left by an earlier step.
        val progress = if (form.step != null && form.maxStep != null)
            FormProgress(form.step, form.maxStep) else null
        _euQuestionnaireProgress.update {
            progress
        }
        return form.toDomainFormModel()
    }

    override suspend fun readIdentityVerificationForm(): Form {
        return profileApi.getIdentityVerificationForm().toDomainFormModel()
    }

    override suspend fun readNotificationsForm(): Form {
        // Loads the form only if it is not cached, then returns the cached copy.
        fetchNotifications()
        return _notificationsForm.value
    }

    override suspend fun readPasswordChangingForm(): Form {
        return profileApi.getPasswordUpdateForm().toDomainFormModel()
    }

    override suspend fun readPoliticalExposureForm(): Form {
        return profileApi.getPoliticalExposureForm().toDomainFormModel()
    }

    override suspend fun readSubUserCredentials(accountId: String): LinkedAccountCredentials {
        // A non-numeric account id throws NumberFormatException before the request is made.
        return profileApi.getSubUser(accountId.toInt()).toDomainModel()
    }

    override suspend fun readSumSubToken(): SumSubToken {
        // A final status always throws SumSubRejectedError, and only a non-final status yields a
        // token.
        return profileApi.getSumSubStatus().takeIf { !it.isFinal }?.run {
            SumSubToken(
                token = this.token,
            )
        } ?: throw SumSubRejectedError
    }

    override suspend fun readUsernameForm(): Form {
        return profileApi.getUsernameForm().toDomainFormModel()
    }

    // With nothing stored, orEmpty gives an empty list, so the id is saved alone. With "x" stored
    // and id "y", the stored value becomes "x,y". The id is not checked for duplicates.
    override suspend fun setBannerState(bannerName: VerificationBanner.Type) {
        appPreferences.edit {
            set(BANNERS_KEY, (get(BANNERS_KEY)?.split(",").orEmpty() + bannerName.id).joinToString(","))
        }
    }

    override suspend fun submitAddressVerificationForm(form: Form): SubmitVerificationResult {
        profileApi.submitAddressVerificationForm(form.toNetworkModel())
        return SubmitVerificationResult
    }

    override suspend fun submitChangePartnerForm(form: Form): SubmitChangePartnerResult {
        profileApi.submitChangePartnerForm(form.toNetworkModel())
        return SubmitChangePartnerResult
    }

    override suspend fun submitEditEmailForm(form: Form): SubmitEditCredentialResult {
        // The response's flags become the confirmation stages through EditCredentialMappers,
        // tagged as an email change.
        return profileApi.submitEditEmailForm(form.toNetworkModel()).toDomainModel(CredentialVerificationType.Email)
    }

    override suspend fun submitEditPhoneForm(form: Form): SubmitEditCredentialResult {
        return profileApi.submitEditPhoneForm(form.toNetworkModel())
            .toDomainModel(CredentialVerificationType.PhoneNumber)
    }

    override suspend fun submitEuQuestionnaireForm(step: Int, form: Form): SubmitEuQuestionnaireResult {
        profileApi.submitEuQuestionnaireForm(form.toNetworkModel(), step)
            .toDomainModel()
            .let { return it }
    }

    override suspend fun submitIdentityVerificationForm(form: Form): SubmitVerificationResult {
        profileApi.submitIdentityVerificationForm(form.toNetworkModel())
        return SubmitVerificationResult
    }

    @SuppressLint("HardwareIds")
    override suspend fun submitNotificationsForm(form: Form): SubmitNotificationsResult {
        val request = form.toNetworkModel()
        // The device id is sent with the fixed type "android" beside the form fields.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        profileApi.submitNotificationsForm(
            fields = request,
            deviceId = androidId,
            type = "android",
        )
        // Resetting to Form() makes the next read or fetch reload the server's state. Until then,
        // notificationCategories emits an empty list, because an empty form has no checkboxes and
        // no LowDorvaRel field.
        _notificationsForm.value = Form()
        return SubmitNotificationsResult
    }

    override suspend fun submitPasswordChangingForm(form: Form): SubmitPasswordChangingResult {
        val response = profileApi.submitPasswordUpdateForm(form.toNetworkModel())
        // When no OTP is needed, the response must carry an auth model; if it does not, error
        // throws IllegalStateException instead of returning a result.
        return if (response.needOtp) {
            SubmitPasswordChangingResult.NeedOtp
        } else {
            SubmitPasswordChangingResult.Success(response.auth?.toDomainModel() ?: error("auth model is null when need_otp is false"))
        }
    }

    override suspend fun submitPoliticalExposureForm(form: Form): SubmitVerificationResult {
        profileApi.submitPoliticalExposureForm(form.toNetworkModel())
        return SubmitVerificationResult
    }

    override suspend fun submitUsernameForm(form: Form): SetUsernameResult {
        // The username may be null. It is sent to the API as is, but stored locally as "" in that
        // case.
        val username = form.fieldValue(FormField.Attribute.Username)
        profileApi.submitUsernameForm(username)
        sessionStore.save("username", username.orEmpty())
        return SetUsernameResult
    }

    override suspend fun swapFreeEnable() {
        profileApi.getSwapFreeEnable()
    }

    override suspend fun uploadAvatar(file: File, extension: String) {
        // The url returned by the server is saved, and linkedAccounts then emits it as the current
        // account's avatar.
        sessionStore.save(
            "avatar_url",
            profileApi.postUploadAvatar(file.createMultipartBodyPart(extension)).avatar,
        )
    }

    override fun uploadDocumentInfo(document: Document): Flow<UploadDocumentInfo?> =
        _uploadDocumentInfo.map { it[document] }

    override suspend fun uploadFile(type: UploadType, file: File, extension: String) {
        verificationApi.uploadDocument(
            type = type.value,
            filePart = file.createMultipartBodyPart(extension),
        )
    }

    // Opens the file through the content resolver and fails with IllegalStateException if no
    // stream is returned. The part is named "file" and the file name joins the uri's last path
    // segment (or "file") with the extension, so segment "1234" and extension "jpg" give
    // "1234.jpg".
    private fun File.createMultipartBodyPart(extension: String): MultipartBody.Part {
        val stream = context.contentResolver.openInputStream(uri)
            ?: error("input stream by uri $uri is null")
        return MultipartBody.Part.createFormData(
            name = "file",
            filename = "${uri.lastPathSegment ?: "file"}.$extension",
            body = transcodeImage(stream, maxOutputSizeBytes = 15_728_640L).also {
                // Reject images still larger than 15 MiB after transcoding
                if (it.size > 15_728_640L) throw PickFileException.FileTooLargeException
            }.toRequestBody("image/*".toMediaTypeOrNull()),
        )
    }
}
