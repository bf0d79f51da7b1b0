/*
 * Implements the profile repository on top of the profile and verification APIs, the session store
 * and app preferences. Fetch methods call an API and put the result into a private
 * MutableStateFlow, and the matching public flow only exposes it, so until the fetch runs a caller
 * sees just the initial null or empty value. Form read methods turn network forms into domain
 * forms, and submit methods turn domain forms back into network models. Closed verification
 * banners persist as one comma-separated id string under BANNERS_KEY: setBannerState appends to
 * it, deleteBanner filters it and closedBanners parses it.
 */
package com.garmetor.jaldalia.feature.profile.data

import android.content.Context
import androidx.datastore.preferences.core.PreferencesKeys
import com.garmetor.common.data.mappers.transcodeImage
import com.garmetor.common.feature.auth.data.AuthVerificationApi
import com.garmetor.common.feature.auth.data.mapper.toDomainModel as toAuthCredentials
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
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.jaldalia.feature.profile.data.mapper.networkGetValue
import com.garmetor.jaldalia.feature.profile.data.mapper.linkedAccountsMapper
import com.garmetor.jaldalia.feature.profile.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.profile.data.mapper.mapNotificationCategories
import com.garmetor.jaldalia.feature.profile.domain.ProfileRepository
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.AuthStatus
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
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
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationBanner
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

/**
 * Holds the ids of closed verification banners as one comma-separated string, read and written by
 * setBannerState, deleteBanner and closedBanners.
 */
internal val BANNERS_KEY = PreferencesKeys.stringKey("BANNERS")
private const val BANNER_LIST_SEPARATOR = ","
private const val MAXIMUM_AVATAR_SIZE_BYTES = 15L * 1024L * 1024L

@ContributesBinding(
    scope = ProfileScope::class,
)
@Inject
class ProfileRepositoryImpl(
    @ApplicationContext private val context: Context,
    private val profileApi: ProfileApi,
    private val sessionStore: SessionStore,
    private val verificationApi: AuthVerificationApi,
    private val appPreferences: AppPreferences,
    private val json: Json,
) : ProfileRepository {

    /**
     * Emits the stored uid, or null when the entry is missing or blank, so callers never get a
     * blank id.
     */
    override val uid: Flow<String?> = sessionStore.data { it.readUid() }

    override val isEu: Flow<Boolean> = sessionStore.data { it.readEuFlag() }
    /**
     * Latest result of fetchVerification, and null until that call first succeeds.
     */
    private val _verification: MutableStateFlow<Verification?> = MutableStateFlow(null)
    override val verification: Flow<Verification?> = _verification

    /**
     * Latest result of fetchUserSessions, and null until that call first succeeds.
     */
    private val _userSessions: MutableStateFlow<UserSessions?> = MutableStateFlow(null)
    override val userSessions: Flow<UserSessions?> = _userSessions

    /**
     * Starts as an empty Form. A form with no fields counts as "not loaded": fetchNotifications
     * checks for it and submitNotificationsForm restores it. Categories are derived from whatever
     * form is current.
     */
    private val _notificationsForm: MutableStateFlow<Form> = MutableStateFlow(Form())
    override val notificationCategories: Flow<List<NotificationCategory>> =
        _notificationsForm.map { form -> form.mapNotificationCategories() }

    /**
     * Set only by readEuQuestionnaireForm, from the step numbers of the last questionnaire
     * response.
     */
    private val _euQuestionnaireProgress: MutableStateFlow<FormProgress?> = MutableStateFlow(null)
    override val euQuestionnaireProgress: Flow<FormProgress?> = _euQuestionnaireProgress

    /**
     * Re-derived from session data on each emission, using the injected Json to parse the stored
     * accounts.
     */
    override val linkedAccounts: Flow<LinkedAccounts> = sessionStore.data { data ->
        data.readLinkedAccounts()
    }

    /**
     * Latest result of fetchAuthStatus, and null until that call first succeeds.
     */
    private val _authStatus: MutableStateFlow<AuthStatus?> = MutableStateFlow(null)
    override val authStatus: Flow<AuthStatus?> = _authStatus

    /**
     * Upload info cached per document. fetchUploadDocumentInfo adds or replaces one entry at a
     * time, and the shown code never removes entries.
     */
    private val _uploadDocumentInfo: MutableStateFlow<Map<Document, UploadDocumentInfo>> = MutableStateFlow(emptyMap())
    /**
     * Edit-request lists cached per type string and filled one type at a time by
     * fetchEditRequestInfo.
     */
    private val _editRequestInfo: MutableStateFlow<Map<String, List<EditRequestInfo>>> = MutableStateFlow(emptyMap())

    override val isVerified: Flow<Boolean> = sessionStore.data { it.readVerifiedFlag() }

    private fun createMultipartBodyPart(file: File, extension: String): MultipartBody.Part {
        val inputStream = context.contentResolver.openInputStream(file.uri)
            ?: error("input stream by uri ${file.uri} is null")
        // A URI with no last path segment falls back to "file", so extension "jpg" gives the name
        // "file.jpg".
        val fileName = (file.uri.lastPathSegment ?: "file") + "." + extension

        // Upload limit is 15 MB
        val byteArray = inputStream.transcodeImage(maxSize = 15_728_640L)
        // The size of the transcoded bytes is checked before a request body is built, so an
        // oversized image never reaches the network.
        if (byteArray.size > 15_728_640L) throw PickFileException.FileTooLargeException
        val requestBody = byteArray.toRequestBody("image/*".toMediaTypeOrNull())

        return MultipartBody.Part.createFormData("file", fileName, requestBody)
    }

    /**
     * Kotlin's toBoolean is true only for "true" ignoring case, so any other stored value reads as
     * false.
     */
    private fun SessionStore.Data.readEuFlag(): Boolean =
        read("is_eu").toBoolean()

    private fun SessionStore.Data.readVerifiedFlag(): Boolean =
        read("is_verified").toBoolean()

    private fun SessionStore.Data.readLinkedAccounts(): LinkedAccounts =
        linkedAccountsMapper(json)

    private fun SessionStore.Data.readUid(): String? = read("uid").takeIf { !it.isNullOrBlank() }

    /**
     * The cached avatar URL is cleared only after the API call returns, so if the call throws, the
     * old URL stays stored.
     */
    override suspend fun deleteAvatar() {
        profileApi.getDeleteAvatar()
        sessionStore.save("avatar_url", "")
    }

    override suspend fun deleteBanner(type: VerificationBanner.Type) {
        // Nothing is written when no banner list has been stored yet.
        val closedBanners = appPreferences.get(BANNERS_KEY) ?: return

        val list = closedBanners.split(",").toMutableList()
        // Every matching id is removed. setBannerState appends without checking for
        // duplicates, so "a,b,a" minus "a" leaves "b".
        list.removeAll { it == type.id }

        // The key is rewritten, never removed, even when the filtered list is empty.
        appPreferences.edit { preferences ->
            preferences[BANNERS_KEY] = list.joinToString(",")
        }
    }

    override suspend fun destroyAllUserSessions() {
        profileApi.getDestroyAllSessions()
    }

    override suspend fun destroyUserSession(id: UserSessions.Session.Id) {
        // The id value is turned into text and parsed as an Int, so an id whose text isn't a valid
        // Int throws NumberFormatException before any request is made.
        profileApi.getDestroySession(id.value.toString().toInt())
    }

    /**
     * Emits the cached list for this type, or an empty list until fetchEditRequestInfo(type) has
     * stored one.
     */
    override fun editRequestInfo(type: String): Flow<List<EditRequestInfo>> =
        _editRequestInfo.map { requestInfo -> requestInfo[type].orEmpty() }

    override suspend fun fetchAuthStatus() {
        val networkModel = profileApi.getAuthStatusList()
        _authStatus.value = networkModel.toDomainModel()
    }

    override suspend fun fetchEditRequestInfo(type: String) {
        val model = profileApi.getInfoRequestEdit(type).toDomainModel()
        // Adds or replaces only this type's entry, so lists cached for other types are kept.
        _editRequestInfo.update { it + (type to model) }
    }

    override suspend fun fetchNotifications() {
        // A form that already has fields counts as loaded, so the method returns without a
        // request.
        if (_notificationsForm.value.fields.isNotEmpty()) return

        // prevModel records the value seen before the request. compareAndSet compares it by equals
        // and stores the new form only if the current value still matches.
        var prevModel = _notificationsForm.value
        var networkModel = profileApi.getNotificationsForm()

        // Reload when the form changed while the request was running
        while (!_notificationsForm.compareAndSet(
                prevModel,
                mapDomainFormModel(form = networkModel.form, groups = networkModel.groups),
            )
        ) {
            // A failed swap means the form changed during the request. The loop then re-reads the
            // current value and fetches again until a swap succeeds.
            prevModel = _notificationsForm.value
            networkModel = profileApi.getNotificationsForm()
        }
    }

    override suspend fun fetchUploadDocumentInfo(document: Document) {
        // networkGetValue supplies the API's key for the document, and the result is cached under
        // the document itself.
        val networkModel = verificationApi.getUploadDocumentInfo(document.networkGetValue)
        _uploadDocumentInfo.update { it + (document to networkModel.toDomainModel(document)) }
    }

    override suspend fun fetchUserSessions() {
        val model = profileApi.getUserSession().toDomainModel()
        _userSessions.value = model
    }

    override suspend fun fetchVerification() {
        // Only the nested verification object of the response is mapped and kept.
        val model = verificationApi.getVerification().verification.toDomainModel()
        _verification.value = model
    }

    /**
     * Each read of the property builds a new flow. Because mapNotNull skips null, nothing is
     * emitted while the key is absent. Ids that match no banner type are dropped, so "a,x,b" with
     * x unknown yields the types for a and b.
     */
    override val closedBanners: Flow<List<VerificationBanner.Type>>
        get() = appPreferences.data.mapNotNull { preferences ->
            preferences[BANNERS_KEY]?.split(",")?.mapNotNull { id ->
                VerificationBanner.Type.entries.firstOrNull { it.id == id }
            }
        }

    override suspend fun readAddressVerificationForm(): Form = profileApi.getAddressVerificationForm().toDomainFormModel()

    override suspend fun readChangePartnerForm(): Form = profileApi.getChangePartnerForm().toDomainFormModel()

    override suspend fun readEditEmailForm(): Form = profileApi.getEditEmailForm().toDomainFormModel()

    override suspend fun readEditPhoneForm(): Form = profileApi.getEditPhoneForm().toDomainFormModel()

    override suspend fun readEuQuestionnaireForm(step: Int): Form {
        val networkModel = profileApi.getEuQuestionnaireForm(step)
        // Progress is set only when the response has both step and maxStep, for example
        // FormProgress(2, 5). Otherwise it becomes null, so progress from an earlier step is not
        // kept.
        _euQuestionnaireProgress.update {
            val currentStep = networkModel.step
            val maxStep = networkModel.maxStep
            if (currentStep != null && maxStep != null) FormProgress(currentStep, maxStep) else null
        }
        return networkModel.toDomainFormModel()
    }

    override suspend fun readIdentityVerificationForm(): Form = profileApi.getIdentityVerificationForm().toDomainFormModel()

    /**
     * Returns the cached form and calls fetchNotifications first, which makes a request only while
     * the cache has no fields.
     */
    override suspend fun readNotificationsForm(): Form {
        fetchNotifications()
        return _notificationsForm.value
    }

    override suspend fun readPasswordChangingForm(): Form = profileApi.getPasswordUpdateForm().toDomainFormModel()

    override suspend fun readPoliticalExposureForm(): Form = profileApi.getPoliticalExposureForm().toDomainFormModel()

    /**
     * accountId is parsed with toInt, so a non-numeric id throws NumberFormatException before the
     * request.
     */
    override suspend fun readSubUserCredentials(accountId: String): LinkedAccountCredentials =
        profileApi.getSubUser(accountId.toInt()).toDomainModel()

    override suspend fun readSumSubToken(): SumSubToken {
        val networkModel = profileApi.getSumSubStatus()
        // A final SumSub status is turned into SumSubRejectedError instead of a token.
        if (networkModel.isFinal) throw SumSubRejectedError
        return SumSubToken(networkModel.token)
    }

    override suspend fun readUsernameForm(): Form = profileApi.getUsernameForm().toDomainFormModel()

    override suspend fun setBannerState(bannerName: VerificationBanner.Type) {
        appPreferences.edit { preferences ->
            val closedBanners = preferences[BANNERS_KEY]
            // An absent or empty value stores just the id, so no leading comma is written.
            // Duplicates are not checked: with "a" stored, closing a again stores "a,a".
            preferences[BANNERS_KEY] =
                if (closedBanners.isNullOrEmpty()) bannerName.id else "$closedBanners,${bannerName.id}"
        }
    }

    /**
     * The response is not read, and the same result object is returned whenever the API call
     * returns.
     */
    override suspend fun submitAddressVerificationForm(form: Form): SubmitVerificationResult {
        val networkData = form.toNetworkModel()
        profileApi.submitAddressVerificationForm(networkData)
        return SubmitVerificationResult
    }

    override suspend fun submitChangePartnerForm(form: Form): SubmitChangePartnerResult {
        val networkData = form.toNetworkModel()
        profileApi.submitChangePartnerForm(networkData)
        return SubmitChangePartnerResult
    }

    override suspend fun submitEditEmailForm(form: Form): SubmitEditCredentialResult {
        val networkData = form.toNetworkModel()
        // The API response is mapped with the email credential type, which tags the result for the
        // email verification step.
        val networkModel = profileApi.submitEditEmailForm(networkData)
        return networkModel.toDomainModel(CredentialVerificationType.Email)
    }

    override suspend fun submitEditPhoneForm(form: Form): SubmitEditCredentialResult {
        val networkData = form.toNetworkModel()
        // The same mapping as for email, tagged with the phone-number credential type instead.
        val networkModel = profileApi.submitEditPhoneForm(networkData)
        return networkModel.toDomainModel(CredentialVerificationType.PhoneNumber)
    }

    override suspend fun submitEuQuestionnaireForm(step: Int, form: Form): SubmitEuQuestionnaireResult {
        val networkData = form.toNetworkModel()
        // The step number is sent with the form data, and the response's own model decides the
        // result.
        val networkModel = profileApi.submitEuQuestionnaireForm(networkData, step)
        return networkModel.toDomainModel()
    }

    override suspend fun submitIdentityVerificationForm(form: Form): SubmitVerificationResult {
        val networkData = form.toNetworkModel()
        profileApi.submitIdentityVerificationForm(networkData)
        return SubmitVerificationResult
    }

    /**
     * After a successful submit the cache is reset to an empty Form, so the next read fetches from
     * the server again. If the submit throws, the cached form stays.
     */
    override suspend fun submitNotificationsForm(form: Form): SubmitNotificationsResult {
        profileApi.submitNotificationsForm(form.toNetworkModel())
        _notificationsForm.value = Form()
        return SubmitNotificationsResult
    }

    override suspend fun submitPasswordChangingForm(form: Form): SubmitPasswordChangingResult {
        val networkData = form.toNetworkModel()
        val networkModel = profileApi.submitPasswordUpdateForm(networkData)

        // When needOtp is false the response must carry auth credentials, and checkNotNull throws
        // IllegalStateException if they are missing.
        if (networkModel.needOtp) {
            return SubmitPasswordChangingResult.NeedOtp
        } else {
            return SubmitPasswordChangingResult.Success(
                authCredentials = checkNotNull(networkModel.auth?.toAuthCredentials()) { "auth model is null when need_otp is false" },
            )
        }
    }

    override suspend fun submitPoliticalExposureForm(form: Form): SubmitVerificationResult {
        val networkData = form.toNetworkModel()
        profileApi.submitPoliticalExposureForm(networkData)
        return SubmitVerificationResult
    }

    override suspend fun submitUsernameForm(form: Form): SetUsernameResult {
        // A missing username field is sent as null and cached in the session store as an empty
        // string.
        val username = form.fieldValue(FormField.Attribute.Username)

        profileApi.submitUsernameForm(username)
        sessionStore.save("username", username ?: "")
        return SetUsernameResult
    }

    override suspend fun swapFreeEnable() {
        profileApi.getSwapFreeEnable()
    }

    /**
     * The URL returned by the upload replaces the cached avatar URL. createMultipartBodyPart may
     * throw before any request is sent.
     */
    override suspend fun uploadAvatar(file: File, extension: String) {
        val networkModel =
            profileApi.postUploadAvatar(createMultipartBodyPart(file, extension))
        sessionStore.save("avatar_url", networkModel.avatar)
    }

    /**
     * Emits the cached info for this document, or null until fetchUploadDocumentInfo has stored
     * it.
     */
    override fun uploadDocumentInfo(document: Document): Flow<UploadDocumentInfo?> =
        _uploadDocumentInfo.map { documentInfo -> documentInfo[document] }

    override suspend fun uploadFile(type: UploadType, file: File, extension: String) {
        // type.value names the document type for the API, and the file goes through the same
        // 15,728,640-byte limit as avatars.
        verificationApi.uploadDocument(type.value, createMultipartBodyPart(file, extension))
    }
}
