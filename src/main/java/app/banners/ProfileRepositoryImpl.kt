/*
 * Implements the profile repository on top of a REST API, a session store and a verification
 * client. Most write methods turn a Form into a value map with FormMapper, send it and return a
 * marker result. Load methods fetch data, map the network models into account types and publish
 * them through private MutableStateFlows that are exposed as read-only StateFlows. The
 * notification form is cached in formState: loadNotifications fills it once, observeFormState
 * reads it, and submitAuthWithDeviceId empties it so the next load fetches it again. Username and
 * avatar changes are written to the session store only after the API call returns.
 */
package app.banners

import android.provider.Settings
import app.auth.remote.SessionRepository
import app.auth.remote.VerificationApi
import app.config4.ActionHost
import app.document.FileItem
import app.enummap.FormMapper
import app.flow9.PreferenceStore
import app.form3.Attribute
import app.form3.Form
import app.form3.FormProgress
import app.form3.SelectorField
import app.mapper.mapToAuthResponse
import account.AgreementType
import app.model.AltAuthMethod
import account.AuthStatus
import account.ContactType
import account.ContentLoadStatus
import account.CredentialsSuccess
import app.model.CredentialsUpdateStatus
import account.EditRequestInfo
import account.FinancialAltAuth
import app.model.FormSaved
import account.LinkedAccountCredentials
import account.NextStep
import app.model.NotificationsSaved
import app.model.OtpRequired
import app.model.RequestSubmitted
import account.RiskAcceptance
import app.model.SavedAccount
import account.UserSession
import account.UserSessions
import app.model.UsernameUpdated
import account.Verification
import account.WithSumsub
import account.WithoutSumsub
import app.platform.parsePlatform
import app.profile.ProfileRepository
import app.credentials.DescendingComparator
import app.trading.mapCredentialRequirements
import app.util3.compressImageToLimit
import com.garmetor.common.feature.filepicker.entity.PickFileException
import com.garmetor.common.feature.profile.domain.entity.SumSubRejectedError
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * All network calls are suspend functions, and their failures reach the caller unchanged except in
 * loadAltAuthStatus, which catches them.
 */
class ProfileRepositoryImpl(
    private val application: CabinetApplicationDelegate,
    private val api: ProfileApi,
    private val dataStore: SessionRepository,
    private val networkClient: VerificationApi,
    executor: PreferenceStore,
    private val json: Json
) : ProfileRepository {

    /**
     * The constructor parameter is a PreferenceStore stored under the ActionHost type. This field
     * is only ever assigned here, so the cast back to PreferenceStore in removeSavedAccount always
     * succeeds.
     */
    private val executor: ActionHost = executor

    /**
     * The lambda receives a nullable value, and a missing id or otpStatus becomes an empty string.
     * For example, a null value yields "userId= ; otpStatus=".
     */
    val passwordFormState = dataStore.temporalVisibility {
        "userId=${it?.id.orEmpty()} ; otpStatus=${it?.otpStatus.orEmpty()}"
    }

    init {
        dataStore.temporalVisibility { it?.username }
    }

    /**
     * This is replaced as a whole by each loadVerification call and stays null until the first
     * call succeeds.
     */
    private val verificationState = MutableStateFlow<Verification?>(null)
    val verificationStateFlow: StateFlow<Verification?> = verificationState

    private val userSessionsState = MutableStateFlow<UserSessions?>(null)
    val userSessionsStateFlow: StateFlow<UserSessions?> = userSessionsState

    /**
     * This holds the cached notification form. An empty Form, with no visible fields, is what
     * makes loadNotifications fetch again.
     */
    private val formState = MutableStateFlow(Form())
    val formStateFlow = formState.asStateFlow()

    /**
     * This holds the questionnaire step progress set by loadFormStep. It is reset to null when a
     * response lacks step or maxStep.
     */
    private val emailState = MutableStateFlow<FormProgress?>(null)
    val emailFormProgress: StateFlow<FormProgress?> = emailState

    /**
     * The lambda ignores its argument and reads formState. formState is declared above, so it is
     * already initialized when this initializer runs.
     */
    val notificationsState = dataStore.temporalVisibility { formState.value }

    private val authStatusState = MutableStateFlow<AuthStatus?>(null)
    val authStatusesStateFlow: StateFlow<AuthStatus?> = authStatusState

    private val altAuthState = MutableStateFlow<FinancialAltAuth?>(null)
    val altAuthStateFlow: StateFlow<FinancialAltAuth?> = altAuthState

    /**
     * This is keyed by agreement type and filled by loadDownloadFormHint. A later load for the
     * same type replaces that entry only.
     */
    private val infoRequestState = MutableStateFlow<Map<AgreementType, RiskAcceptance>>(emptyMap())

    /**
     * This is keyed by the request type string passed to loadInfoRequestEdit, and each key holds
     * that type's list of changed fields.
     */
    private val downloadFormState = MutableStateFlow<Map<String, List<EditRequestInfo>>>(emptyMap())

    val sessionDataState = dataStore.temporalVisibility { it }

    /**
     * The response code decides the outcome. "STEP" must carry a non-null step or an
     * IllegalStateException is thrown. "RESULT" ends the questionnaire, and any other code throws.
     */
    override suspend fun submitEuQuestionnaire(formId: Int, form: Form): NextStep {
        val response = api.submitEuQuestionnaire(
            formId = formId,
            body = FormMapper.toValueMap(form)
        )
        return when (response.code) {
            "STEP" ->
                NextStep.Step(response.step ?: error("next step is null"))
            "RESULT" ->
                NextStep.Result
            else -> error("unknown response code ${response.code}")
        }
    }

    override suspend fun saveProfileDetails(form: Form): FormSaved {
        api.updateEditIdentity(FormMapper.toValueMap(form))
        return FormSaved
    }

    override suspend fun submitAuthWithDeviceId(form: Form): NotificationsSaved {
        // This is the per-device Android ID, read from secure settings at call time. It is sent
        // together with the platform constant.
        val deviceId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        api.updateNotifications(
            changeFields = FormMapper.toValueMap(form),
            deviceId = deviceId,
            platform = PlatformAndroid
        )
        //cleanup notification form
        formState.value = Form()
        return NotificationsSaved
    }

    override suspend fun updatePassword(form: Form): CredentialsUpdateStatus {
        val response = api.updatePassword(FormMapper.toValueMap(form))
        // When an OTP is needed, the auth payload is not read at all. Only the no-OTP path
        // requires it to be present.
        if (response.needOtp) {
            return OtpRequired
        }
        val authModel = response.auth ?: error("auth model is null when need_otp is false")
        val authResponse = authModel.mapToAuthResponse()
        return CredentialsSuccess(authResponse)
    }

    /**
     * This returns whatever mapCredentialRequirements builds from the edit-email response, tagged
     * with the email contact type.
     */
    override suspend fun loadCredentialsEmail(form: Form) =
        mapCredentialRequirements(api.submitEditEmail(FormMapper.toValueMap(form)), ContactType.Email)

    override suspend fun loadCredentialsPhone(form: Form) =
        mapCredentialRequirements(api.submitEditPhone(FormMapper.toValueMap(form)), ContactType.PhoneNumber)

    override suspend fun saveAddressInfo(form: Form): FormSaved {
        api.submitPep(FormMapper.toValueMap(form))
        return FormSaved
    }

    override suspend fun updateUsername(form: Form): UsernameUpdated {
        // The value may be null. It is sent to the API as is, but stored locally with an
        // empty-string fallback.
        val newUserName = FormMapper.getValueAsString(
            form,
            field = Attribute.Username
        )
        api.updateUsername(newUserName)
        // This runs only if updateUsername did not throw, so a failed request leaves the stored
        // username unchanged.
        dataStore.setUserData("username", newUserName.orEmpty())
        return UsernameUpdated
    }

    override suspend fun uploadAvatar(file: FileItem, fileExt: String) {
        val part = createImagePart(file, fileExt)
        val response = api.uploadAvatar(part)
        // The session store receives the avatar URL returned by the server, not one built on the
        // device.
        dataStore.setUserData("avatar_url", response.avatar)
    }

    private fun createImagePart(file: FileItem, fileExt: String): MultipartBody.Part {
        // A null stream from the content resolver becomes an IllegalStateException that names the
        // URI.
        val stream = application.contentResolver.openInputStream(file.uri)
            ?: error("input stream by uri ${file.uri} is null")
        // For example, a URI whose last segment is "IMG_1" with fileExt "jpg" gives "IMG_1.jpg". A
        // URI with no segment gives "file.jpg".
        val fileName = (file.uri.lastPathSegment ?: "file") + "." + fileExt
        // The use block closes the stream after compression, even if compression throws.
        val fileBytes = stream.use { it.compressImageToLimit(maxFileSize) }
        // Compression may still return more than the limit, so this check is the hard cap. Any
        // result above 15,728,640 bytes is rejected with FileTooLargeException.
        if (fileBytes.size > maxFileSize) throw PickFileException.FileTooLargeException
        val requestBody = fileBytes.toRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", fileName, requestBody)
    }

    override suspend fun removeAvatar() {
        api.deleteAvatar()
        // The local URL is cleared only after the delete request succeeds.
        dataStore.setUserData("avatar_url", "")
    }

    override suspend fun removeSavedAccount(account: SavedAccount) {
        val preferences = executor as PreferenceStore
        // If nothing is stored under the key, the method returns without writing anything.
        val savedAccounts = preferences.readPreference(PairState.key) ?: return
        // Saved accounts are one comma-separated id string. Removing "b" from "a,b,c" writes
        // "a,c". Every matching id is removed, and removing the last one writes an empty string.
        val accounts = savedAccounts.split(",").toMutableList()
        accounts.removeAll { it == account.id }
        // The whole joined string replaces the previous value in a single edit.
        preferences.editPreferences { it[PairState.key] = accounts.joinToString(",") }
    }

    override suspend fun loadAuthStatuses() {
        val response = api.getAuthStatusList()
        // Each call replaces the previous AuthStatus entirely with the five flags from the
        // response.
        authStatusState.value = AuthStatus(
            gaStatus = response.isAuthGoogle,
            smsStatus = response.isAuthSms,
            emailStatus = response.isAuthEmail,
            smsVerified = response.isPhoneVerified,
            emailVerified = response.isEmailVerified
        )
    }

    override suspend fun loadInfoRequestEdit(type: String) {
        val response = api.getInfoRequestEdit(type)
        // Each result entry becomes an EditRequestInfo with its values converted to strings. An
        // absent old value stays null.
        val editRequestInformation = response.result.map {
            EditRequestInfo(
                type = it.name,
                value = it.value.asString(),
                oldValue = it.oldValue?.asString()
            )
        }
        // Merging keeps the other types. Loading "a" and then "b" keeps both entries, while
        // loading "a" again overwrites only "a".
        downloadFormState.update { it + (type to editRequestInformation) }
    }

    override suspend fun loadAltAuthStatus() {
        // Any failure of the request is caught here and turned into null. That null is then
        // published, which clears an earlier alt-auth state.
        val model = runCatching { networkClient.fetchAltAuthOtp() }.getOrNull()
        val altAuthStatus = model?.let { rootModel ->
            val verificationAltAuthModel = rootModel.data
            // The current method is kept only if the method list contains a method with the same
            // name. For example, current "sms" with methods ["email"] gives null.
            val currentMethod = verificationAltAuthModel.currentMethod.takeIf {
                verificationAltAuthModel.methods.any { method -> method.name == it }
            }
            FinancialAltAuth(
                status = verificationAltAuthModel.status,
                currentMethod = currentMethod,
                methods = verificationAltAuthModel.methods.map {
                    AltAuthMethod(name = it.name, displayName = it.displayName)
                }
            )
        }
        altAuthState.value = altAuthStatus
    }

    override suspend fun loadNotifications() {
        // A form with visible fields counts as loaded, so a non-empty cache skips the network call
        // entirely.
        if (formState.value.visibleFields.isNotEmpty()) return // already loaded
        formState.update {
            val response = api.getNotifications()
            // Fields whose attribute starts with "push" are dropped, except "push_enabled". For
            // example, "push_news" is removed, while "push_enabled" and "email_news" are kept. A
            // null attribute is treated as empty and kept.
            val fields = response.form.filter { field ->
                val attribute = field.attribute ?: ""
                if (attribute.startsWith("push") && field.attribute != "push_enabled") {
                    false
                } else {
                    true
                }
            }
            FormMapper.buildFormModel(
                fields = fields,
                data = response.groups
            )
        }
    }

    override suspend fun loadDownloadFormHint(agreementType: AgreementType) {
        // This maps the agreement type to the path code expected by fetchUploadDocumentInfo.
        val agreementCode = when (agreementType) {
            AgreementType.RiskAcceptance -> "risk-acceptance"
        }

        val response = networkClient.fetchUploadDocumentInfo(agreementCode)
        // The hints are positional. Index 0 is the title, index 1 is the download text, and index
        // 2 is the button, which must also carry the URL. Any missing hint throws, and nothing is
        // stored.
        val riskAcceptance = with(response.hints) {
            val titleHint = getOrNull(0) ?: error("missed title hint")
            val downloadTextHint = getOrNull(1) ?: error("missed download form text hint")
            val downloadButtonHint = getOrNull(2) ?: error("missed download form button hint")
            val downloadUrl = downloadButtonHint.url ?: error("download form url is null")
            RiskAcceptance(
                title = titleHint.text,
                downloadFormText = downloadTextHint.text,
                downloadFormButtonText = downloadButtonHint.text,
                downloadFormUrl = downloadUrl
            )
        }
        infoRequestState.update { it + (agreementType to riskAcceptance) }
    }

    override suspend fun loadSessions() {
        val response = api.getUserSessions()

        // The main session is given id 0 rather than an id from the server.
        val mainSession = with(response.sessions.main) {
            UserSession(
                id = 0,
                ip = ip,
                device = device,
                dateCreate = dateActive.toInstantOrNull(),
                platform = parsePlatform(platform),
                country = country.orEmpty(),
                city = city
            )
        }
        val otherSessions = response.sessions.others.map {
            UserSession(
                id = it.id,
                ip = it.ip,
                device = it.device,
                dateCreate = it.dateActive.toInstantOrNull(),
                platform = parsePlatform(it.platform),
                country = it.country.orEmpty(),
                city = it.city
            )
        }

        userSessionsState.value = UserSessions(
            main = mainSession,
            others = otherSessions.sortedWith(DescendingComparator())
        )
    }

    override suspend fun loadVerification() {
        val verificationModel = networkClient.fetchVerification().verification

        // Order matters. A pending document change ("process") wins over the verified flag, so a
        // verified email with a pending change shows Processing. "rejected" applies only when the
        // email is not verified.
        val emailStatus = when {
            verificationModel.changeEmailDocs == StatusProcess -> {
                ContentLoadStatus.Processing(verificationModel.emailDate)
            }
            verificationModel.emailStatus -> {
                ContentLoadStatus.Verified(verificationModel.emailDate)
            }
            verificationModel.changeEmailDocs == StatusRejected -> {
                ContentLoadStatus.Rejected(verificationModel.emailDate)
            }
            else -> ContentLoadStatus.None
        }

        // The phone is Processing if either document status is "process". Rejected is checked only
        // after the verified flag, with the same either-of-two rule.
        val phoneStatus = when {
            verificationModel.changePhoneDocs == StatusProcess
                    || verificationModel.changePhoneContractDocs == StatusProcess -> {
                ContentLoadStatus.Processing(verificationModel.phoneDate)
            }
            verificationModel.phoneStatus -> {
                ContentLoadStatus.Verified(verificationModel.phoneDate)
            }
            verificationModel.changePhoneDocs == StatusRejected
                    || verificationModel.changePhoneContractDocs == StatusRejected -> {
                ContentLoadStatus.Rejected(verificationModel.phoneDate)
            }
            else -> {
                ContentLoadStatus.None
            }
        }

        // This depends only on the document status string. An unrecognised value gives None.
        val riskAcceptanceStatus = when (verificationModel.riskAcceptanceDocs) {
            StatusVerified -> ContentLoadStatus.Verified(verificationModel.riskAcceptanceDate)
            StatusProcess -> ContentLoadStatus.Processing(verificationModel.riskAcceptanceDate)
            StatusRejected -> ContentLoadStatus.Rejected(verificationModel.riskAcceptanceDate)
            else -> ContentLoadStatus.None
        }

        // When the sumsub flow is used, only Verified (with no date) or None is possible.
        // Otherwise, address and name statuses are derived separately.
        val profileVerification = if (verificationModel.isSumsub) {
            val sumSubStatus = if (verificationModel.sumsubStatus) {
                ContentLoadStatus.Verified(null)
            } else {
                ContentLoadStatus.None
            }
            WithSumsub(
                status = sumSubStatus
            )
        } else {
            // This uses the same precedence as email: "process" first, then the verified flag,
            // then "rejected", otherwise None.
            val addressStatus = when {
                verificationModel.addressDocs == StatusProcess -> {
                    ContentLoadStatus.Processing(verificationModel.addressDate)
                }
                verificationModel.addressStatus -> {
                    ContentLoadStatus.Verified(verificationModel.addressDate)
                }
                verificationModel.addressDocs == StatusRejected -> {
                    ContentLoadStatus.Rejected(verificationModel.addressDate)
                }
                else -> {
                    ContentLoadStatus.None
                }
            }
            val nameStatus = when {
                verificationModel.nameDocs == StatusProcess -> {
                    ContentLoadStatus.Processing(verificationModel.nameDate)
                }
                verificationModel.nameStatus -> {
                    ContentLoadStatus.Verified(verificationModel.nameDate)
                }
                verificationModel.nameDocs == StatusRejected -> {
                    ContentLoadStatus.Rejected(verificationModel.nameDate)
                }
                else -> {
                    ContentLoadStatus.None
                }
            }
            WithoutSumsub(
                residence = addressStatus,
                identity = nameStatus
            )
        }

        // A filled questionnaire counts as Verified with its date. Otherwise the status is None,
        // and no rejected state exists.
        val euQuestionnaireStatus = if (verificationModel.questionnaireFilled) {
            ContentLoadStatus.Verified(verificationModel.questionnaireEuDate)
        } else {
            ContentLoadStatus.None
        }

        // This applies only to swap-free accounts. The status "no" maps to Verified and "unknown"
        // maps to None. Any other status, or a non-swap-free account, yields null.
        val swapFreeStatus = if (verificationModel.isSwapFree) {
            when (verificationModel.swapFreeStatus) {
                StatusNo -> ContentLoadStatus.Verified(verificationModel.swapFreeDate)
                StatusUnknown -> ContentLoadStatus.None
                else -> null
            }
        } else {
            null
        }

        // The flag is a nullable Boolean. true means Verified. false falls back to the document
        // status. null leaves the status null.
        val pepStatus = when (verificationModel.politicallyExposedPerson) {
            true -> ContentLoadStatus.Verified(verificationModel.politicallyPersonDate)
            false -> {
                when (verificationModel.politicallyExposedPersonDocs) {
                    StatusProcess -> ContentLoadStatus.Processing(verificationModel.politicallyPersonDate)
                    StatusRejected -> ContentLoadStatus.Rejected(verificationModel.politicallyPersonDate)
                    else -> ContentLoadStatus.None
                }
            }
            null -> null
        }

        // An explicit partner-change status wins. Otherwise None is used only when
        // canChangePartner is exactly true, and a false or null value gives null.
        val partnerChangeStatus = when (verificationModel.partnerChangeStatus) {
            StatusApproved -> ContentLoadStatus.Verified(verificationModel.partnerChangeDate)
            StatusProcess -> ContentLoadStatus.Processing(verificationModel.partnerChangeDate)
            StatusRejected -> ContentLoadStatus.Rejected(verificationModel.partnerChangeDate)
            else -> {
                if (verificationModel.canChangePartner == true) {
                    ContentLoadStatus.None
                } else {
                    null
                }
            }
        }

        verificationState.value = Verification(
            emailStatus = emailStatus,
            phoneStatus = phoneStatus,
            riskAcceptanceStatus = riskAcceptanceStatus,
            profileVerification = profileVerification,
            euQuestionnaireStatus = euQuestionnaireStatus,
            swapFreeStatus = swapFreeStatus,
            pepStatus = pepStatus,
            partnerChangeStatus = partnerChangeStatus,
            swapFreeTermsUrl = verificationModel.swapFreeAccountsTermsUrl,
            isAltAuthEnabledForTransactions = verificationModel.isAltAuthEnabledForTransactions,
        )
    }

    override suspend fun fetchFormOne(): Form {
        return FormMapper.fromResponse(api.getEditAddressForm())
    }

    override suspend fun fetchFormTwo(): Form {
        return FormMapper.fromResponse(api.getChangePartnerForm())
    }

    override suspend fun fetchFormThree(): Form {
        return FormMapper.fromResponse(api.getEditEmailForm())
    }

    override suspend fun fetchFormFour(): Form {
        return FormMapper.fromResponse(api.getEditPhoneForm())
    }

    override suspend fun loadFormStep(formId: Int): Form {
        val response = api.getEuQuestionnaire(formId)
        val step = response.step
        val maxStep = response.maxStep
        // Progress is published only when both numbers are present. A response missing either one
        // clears the previous progress.
        emailState.value = if (step != null && maxStep != null) {
            FormProgress(
                step = step,
                maxStep = maxStep
            )
        } else {
            null
        }
        val form = FormMapper.fromResponse(response)
        // Selector fields have their click and select handlers removed. All other field types are
        // returned unchanged.
        val fieldsById = form.fieldsById.mapValues {
            val field = it.value
            if (field is SelectorField) {
                field.copyWith(onClick = null, onSelect = null)
            } else field
        }
        return form.copy(fieldsById = fieldsById)
    }

    override suspend fun fetchFormFive(): Form {
        return FormMapper.fromResponse(api.getEditIdentityForm())
    }

    override suspend fun observeFormState(): Form {
        // Only the first call with an empty cache hits the network. Later calls return the cached
        // form until submitAuthWithDeviceId clears it.
        loadNotifications()
        return formState.value
    }

    override suspend fun fetchFormSix(): Form {
        return FormMapper.fromResponse(api.getPasswordUpdateForm())
    }

    override suspend fun fetchFormSeven(): Form {
        return FormMapper.fromResponse(api.getPepForm())
    }

    override suspend fun loadSubUser(userId: String): LinkedAccountCredentials {
        // A non-numeric userId throws NumberFormatException before any request is made.
        val response = api.getSubUser(userId.toInt())
        val credentials = response.credentials
        return LinkedAccountCredentials(
            id = credentials.id.toString(),
            token = credentials.token,
            tokenExpire = credentials.tokenExpire,
            secretId = credentials.secretId
        )
    }

    override suspend fun loadSumSubStatus(): String {
        val response = api.getSumSubStatus()
        // A final sumsub status is reported as SumSubRejectedError. Only a non-final status yields
        // the token.
        if (response.isFinal) {
            throw SumSubRejectedError
        }
        return response.token
    }

    override suspend fun fetchFormEight(): Form {
        return FormMapper.fromResponse(api.getUsernameForm())
    }

    override suspend fun saveAdditionalDetails(form: Form): FormSaved {
        api.updateAdditionalDetails(FormMapper.toValueMap(form))
        return FormSaved
    }

    override suspend fun submitRequest(form: Form): RequestSubmitted {
        api.submitRequest(FormMapper.toValueMap(form))
        return RequestSubmitted
    }

}

// Session dates come as "yyyy-MM-dd HH:mm:ss" in UTC+2; unparsable values become null
private fun String?.toInstantOrNull(): Instant? = try {
    // A null receiver also makes parse throw, and the catch turns that into null. The fixed +02:00
    // offset means a wall time of 12:00 becomes 10:00 UTC.
    LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        .atOffset(ZoneOffset.of("+02:00"))
        .toInstant()
} catch (e: Throwable) {
    null
}

/**
 * 15 × 1024 × 1024 = 15,728,640 bytes. This is both the compression target and the hard rejection
 * limit in createImagePart.
 */
private const val maxFileSize: Long = 15 * 1024 * 1024 // 15MB

/**
 * These strings are compared with the server's status values by exact, case-sensitive equality.
 */
private const val StatusProcess = "process"
private const val StatusRejected = "rejected"

private const val StatusUnknown = "unknown"
private const val StatusVerified = "verified"
private const val StatusApproved = "approved"
private const val StatusNo = "no"

/**
 * This platform code is sent with each notifications update.
 */
private const val PlatformAndroid = "2"
