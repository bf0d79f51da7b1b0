/*
 * Gathers the profile screen's data and actions over ProfileRepository, CommonRepository, the
 * session and biometry services and the account list. Read-only values are flows taken from the
 * repositories, most of them stripped of nulls and repeats. Actions are tasks and form generators
 * that call repository fetch, submit, upload or delete methods. A private MutableStateFlow holds
 * the three values kept only here: the avatar file picked for upload, the current EU questionnaire
 * step and the pending edit-credential confirmation. Email and phone submits create that
 * confirmation, and each ChangingUserData result passed to otpHandler removes its first stage
 * until it is reset.
 */
package com.garmetor.jaldalia.feature.profile.domain

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.compose.runtime.Stable
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.runInRegisteredUserMode
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.LogoutRepository
import com.garmetor.common.feature.auth.domain.SessionAuthenticator
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.Biometry
import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.EditCredentialConfirmation
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.SubmitEuQuestionnaireResult
import com.garmetor.common.feature.profile.domain.entity.SubmitPasswordChangingResult
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import com.garmetor.common.feature.profile.domain.entity.UserSession
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.domain.mapper.toAuthCredentials
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task1

const val MAXIMUM_FILE_SIZE_MB = 15

/**
 * The Activity serves two uses: its content resolver reads picked avatar files, and it hosts the
 * biometric unlock. The coroutine scope is handed straight to ReactiveModel.
 */
@Stable
@SingleIn(ProfileScope::class)
class ProfileModel @Inject constructor(
    @ActivityContext private val activity: Activity,
    private val profileRepository: ProfileRepository,
    private val googleAuthenticatorModel: GoogleAuthenticatorModel,
    private val sessionAuthenticator: SessionAuthenticator,
    private val logoutRepository: LogoutRepository,
    private val authSessionRepository: AuthSessionRepository,
    private val commonRepository: CommonRepository,
    private val accountsRepository: AccountsRepository,
    @FlowCoroutineScope(ProfileScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(
    coroutineScope,
) {
    /**
     * Screen-local state. Every change goes through update, which retries its lambda until the
     * compare-and-set succeeds, so concurrent edits to different fields don't overwrite each
     * other.
     */
    private val state = MutableStateFlow(State())

    /**
     * Handler for OTP results. A result matching none of the three branches is ignored, because
     * the when has no else branch.
     */
    val otpHandler = object : OtpResultHandler {
        override suspend fun handle(result: OtpResult) {
            when {
                result is OtpResult.PasswordChanging -> {
                    // Same session swap as the Success branch of passwordChangingFormGenerator,
                    // after converting the OTP result with toAuthCredentials.
                    authSessionRepository.updateSession(result.toAuthCredentials())
                }
                result is OtpResult.Authentication.Confirmation.GoogleAuthenticator -> {
                    googleAuthenticatorModel.googleAuthenticator.start()
                }
                result is OtpResult.ChangingUserData -> {
                    // Each confirmed OTP for a user-data change consumes one stage of the pending
                    // email or phone confirmation.
                    removeEditCredentialConfirmationFirstStage()
                }
            }
        }
    }

    // Decodes only the image bounds to learn its MIME type
    private fun readExtension(file: File): String {
        // Returns an extension without a dot for the upload call. Images are inspected; PDFs are
        // not.
        return when (file.type) {
            File.Type.Image -> {
                // A null stream from the content resolver becomes an IllegalStateException, which
                // propagates out of uploadAvatarImage.
                val stream: InputStream =
                    activity.contentResolver.openInputStream(file.uri)
                        ?: error("failed to open file input stream by uri ${file.uri}")
                // With this flag, decodeStream allocates no bitmap and returns null; only the out
                // fields such as outMimeType are filled.
                val option = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // use closes the stream even if decoding throws. If the decoder reports no MIME
                // type, the resolver's type for the uri is tried next. The text after the last
                // slash is kept, so image/png yields png, and if both are null the call throws.
                stream.use { BitmapFactory.decodeStream(it, null, option) }
                (option.outMimeType ?: activity.contentResolver.getType(file.uri))
                    ?.substringAfterLast("/")
                    ?: error("failed to read image type by uri ${file.uri}")
            }
            // Fixed extension, so no file access is needed.
            File.Type.Pdf -> "pdf"
        }
    }

    /**
     * Emits only non-null uids, so collectors wait until the repository has one.
     */
    val uid = profileRepository.uid.filterNotNull()

    val user = commonRepository.user()

    /**
     * Typed as Flow<File>, so a cleared (null) selection never reaches collectors.
     * readAvatarChangeAllowed reads the raw state instead.
     */
    val avatarImageForChange: Flow<File> =
        state.mapDistinctNotNullChanges {
            avatarImageForChange
        }

    val verification = profileRepository.verification.filterNotNull()

    val authStatus = profileRepository.authStatus.filterNotNull()

    /**
     * Narrows the repository's stream for Document.RiskAcceptance to the RiskAcceptance subtype
     * and drops equal repeats. fetchRiskAcceptanceDocumentInfo asks the repository for the same
     * document.
     */
    val riskAcceptanceDocumentInfo: Flow<UploadDocumentInfo.RiskAcceptance> =
        profileRepository.uploadDocumentInfo(Document.RiskAcceptance)
            .filterIsInstance<UploadDocumentInfo.RiskAcceptance>()
            .distinctUntilChanged()

    /**
     * isSupportedByDeviceAndConfigured is called once, when this property is initialised, and
     * wrapped in flowOf. Only isActive changes are therefore seen live, and a device set up later
     * still shows the first value until a new model is built.
     */
    val biometry = combine(
        sessionAuthenticator.isBiometryActive(),
        flowOf(sessionAuthenticator.isSupportedByDeviceAndConfigured()),
    ) { isActive, isSupported ->
        Biometry(isActive, isSupported)
    }

    val userSessions = profileRepository.userSessions.filterNotNull().distinctUntilChanged()

    val linkedAccounts = profileRepository.linkedAccounts.filterNotNull().distinctUntilChanged()

    /**
     * Passed through without distinctUntilChanged, unlike its neighbours, so equal repeated lists
     * reach collectors.
     */
    val notificationCategories = profileRepository.notificationCategories

    val euQuestionnaireProgress = profileRepository.euQuestionnaireProgress.distinctUntilChanged()

    /**
     * Set by the email and phone submits, trimmed one stage at a time by OTP results, and cleared
     * by resetEditCredentialConfirmation.
     */
    val activeEditCredentialConfirmation =
        state.mapDistinctNotNullChanges {
            activeEditCredentialConfirmation
        }

    val usernameFormGenerator = formGenerator(
        readForm = profileRepository::readUsernameForm,
        submitForm = profileRepository::submitUsernameForm
    )

    val notificationsFormGenerator = formGenerator(
        readForm = profileRepository::readNotificationsForm,
        submitForm = profileRepository::submitNotificationsForm
    )

    val addressVerificationFormGenerator = formGenerator(
        readForm = profileRepository::readAddressVerificationForm,
        submitForm = profileRepository::submitAddressVerificationForm
    )

    val identityVerificationFormGenerator = formGenerator(
        readForm = profileRepository::readIdentityVerificationForm,
        submitForm = profileRepository::submitIdentityVerificationForm
    )

    val deleteBanner: Task1<VerificationBanner.Type, Unit> = task { banner: VerificationBanner.Type ->
        profileRepository.deleteBanner(banner)
    }

    val politicalExposureFormGenerator = formGenerator(
        readForm = profileRepository::readPoliticalExposureForm,
        submitForm = profileRepository::submitPoliticalExposureForm
    )

    /**
     * Both lambdas read euQuestionnaireStep when they run, not when the generator is built. The
     * form read and the submit therefore go to whichever step is current at that moment.
     */
    val euQuestionnaireFormGenerator = formGenerator(
        readForm = {
            profileRepository.readEuQuestionnaireForm(state.value.euQuestionnaireStep)
        },
        submitForm = { form ->
            profileRepository.submitEuQuestionnaireForm(
                state.value.euQuestionnaireStep,
                form,
            )
        },
        onSubmitted = { result ->
            if (result is SubmitEuQuestionnaireResult.NextStep) {
                // The next step comes from the result rather than from step + 1. Any other result
                // type leaves the step unchanged.
                state.update { it.copy(euQuestionnaireStep = result.nextStep) }
            }
        }
    )

    /**
     * Success installs the new credentials at once. NeedOtp leaves the session untouched, and
     * otpHandler swaps it when a PasswordChanging result arrives.
     */
    val passwordChangingFormGenerator = formGenerator(
        readForm = profileRepository::readPasswordChangingForm,
        submitForm = profileRepository::submitPasswordChangingForm,
        onSubmitted = { result ->
            when (result) {
                is SubmitPasswordChangingResult.Success -> {
                    authSessionRepository.updateSession(result.credentials)
                }
                is SubmitPasswordChangingResult.NeedOtp -> Unit
            }
        },
    )

    val changePartnerFormGenerator = formGenerator(
        readForm = profileRepository::readChangePartnerForm,
        submitForm = profileRepository::submitChangePartnerForm
    )

    val fetchSumSubToken = task {
        profileRepository.readSumSubToken()
    }

    /**
     * Before returning the result, the submit stores its type and requirements as the pending
     * confirmation, replacing any earlier one.
     */
    val editEmailFormGenerator = formGenerator(
        readForm = {
            profileRepository.readEditEmailForm()
        },
        submitForm = { form ->
            val result = profileRepository.submitEditEmailForm(form)

            state.update {
                it.copy(
                    activeEditCredentialConfirmation = EditCredentialConfirmation(
                        result.type,
                        result.requirements
                    )
                )
            }

            result
        }
    )

    /**
     * Shares activeEditCredentialConfirmation with the email form, so a phone submit overwrites a
     * pending email confirmation and the other way round.
     */
    val editPhoneNumberFormGenerator = formGenerator(
        readForm = {
            profileRepository.readEditPhoneForm()
        },
        submitForm = { form ->
            val result = profileRepository.submitEditPhoneForm(form)

            state.update {
                it.copy(
                    activeEditCredentialConfirmation = EditCredentialConfirmation(
                        result.type,
                        result.requirements
                    )
                )
            }

            result
        }
    )

    val swapFreeEnable = task {
        profileRepository.swapFreeEnable()
    }

    val fetchAuthStatus = task {
        profileRepository.fetchAuthStatus()
    }

    val fetchNotifications = task {
        profileRepository.fetchNotifications()
    }

    /**
     * The only fetchUser call here with force = false. fetchUserAndVerification,
     * fetchLinkedAccounts and selectLinkedAccount all pass true.
     */
    val fetchUser = task {
        commonRepository.fetchUser(force = false)
    }

    val fetchVerification = task {
        // Wrapped in runInRegisteredUserMode, like the same call in fetchUserAndVerification.
        commonRepository.runInRegisteredUserMode {
            profileRepository.fetchVerification()
        }
    }

    /**
     * Runs in order: the forced user fetch completes before verification is fetched, and an
     * exception from the first skips the second.
     */
    val fetchUserAndVerification = task {
        commonRepository.fetchUser(force = true)
        commonRepository.runInRegisteredUserMode {
            profileRepository.fetchVerification()
        }
    }

    val activateBiometry = task {
        // The active flag is set only after unlockWithBiometry returns. If the unlock throws,
        // setBiometryActive is not reached.
        sessionAuthenticator.unlockWithBiometry(activity)
        sessionAuthenticator.setBiometryActive()
    }

    val deactivateBiometry = task {
        sessionAuthenticator.setBiometryInactive()
    }

    val fetchUserSessions = task {
        profileRepository.fetchUserSessions()
    }

    val destroyUserSession: Task1<UserSession.Id, Unit> = task { id: UserSession.Id ->
        profileRepository.destroyUserSession(id)
    }

    val destroyAllUserSessions = task {
        profileRepository.destroyAllUserSessions()
    }

    val logout = task {
        // Remote logout runs first; an exception from it skips the local authSessionRepository
        // logout.
        logoutRepository.logout()
        authSessionRepository.logout()
    }

    val uploadAvatarImage = task {
        // Requires setAvatarImageForChange to have been called, otherwise it throws. The picked
        // file stays in state after the upload until deleteAvatarImageForChange clears it.
        val file = state.value.avatarImageForChange ?: error("avatar image is null")
        val extension = readExtension(file)
        profileRepository.uploadAvatar(file, extension)
    }

    val deleteAvatarImage = task {
        profileRepository.deleteAvatar()
    }

    /**
     * Emits nothing until all four sources have a value. Output is the user's verificationRequests
     * minus those whose type is in closedBanners: requests of types A, B and C with B closed give
     * A and C. A new verification or isVerified value reruns the same filter, and
     * distinctUntilChanged drops equal lists.
     */
    val verificationRequestsInfo = combine(
        profileRepository.closedBanners.filterNotNull(),
        verification,
        profileRepository.isVerified().filterNotNull(),
        user.mapDistinctChanges {
            verificationRequests
        }.filterNotNull(),
    ) { closedBanners, verification, isVerified, verificationRequests ->
        verificationRequests.filter { it.type !in closedBanners }
    }.distinctUntilChanged()

    val fetchLinkedAccounts = task {
        commonRepository.fetchUser(force = true)
    }

    val selectLinkedAccount: Task1<String, Unit> = task { uid: String ->
        val credentials = profileRepository.readSubUserCredentials(uid)
        authSessionRepository.updateSession(credentials.toAuthCredentials())
        commonRepository.fetchUser(force = true)
        commonRepository.fetchVerificationInfo(force = true)
        commonRepository.fetchUserAbout(force = true)
        accountsRepository.fetchAccounts(force = true)
    }

    val fetchRiskAcceptanceDocumentInfo = task {
        profileRepository.fetchUploadDocumentInfo(Document.RiskAcceptance)
    }

    /**
     * Never goes below 1: step 3 becomes 2, and step 1 stays 1.
     */
    fun decrementEuQuestionnaireStep() {
        state.update {
            it.copy(euQuestionnaireStep = (state.value.euQuestionnaireStep - 1).coerceAtLeast(minimumValue = 1))
        }
    }

    fun deleteAvatarImageForChange() {
        state.update {
            it.copy(avatarImageForChange = null)
        }
    }

    /**
     * Each call builds a new filtered flow for that type. fetchInfoRequest with the same type asks
     * the repository to load it.
     */
    fun editRequestInfo(type: String): Flow<List<EditRequestInfo>> {
        return profileRepository.editRequestInfo(type)
            .filterNotNull()
            .distinctUntilChanged()
    }

    val fetchInfoRequest: Task1<String, Unit> = task { type: String ->
        profileRepository.fetchEditRequestInfo(type)
    }

    /**
     * False while a picked avatar is still held in state, that is, until
     * deleteAvatarImageForChange runs.
     */
    fun readAvatarChangeAllowed(): Boolean {
        return state.value.avatarImageForChange == null
    }

    /**
     * A suspend function rather than a task, so the caller's coroutine waits for the repository.
     */
    suspend fun setBanner(bannerName: VerificationBanner.Type) {
        profileRepository.setBannerState(bannerName)
    }

    /**
     * Drops the first stage of the pending confirmation, so three stages become two. With no
     * confirmation the state stays null, and an empty stage list stays empty.
     */
    fun removeEditCredentialConfirmationFirstStage() {
        state.update { current ->
            current.copy(
                activeEditCredentialConfirmation =
                    current.activeEditCredentialConfirmation?.let {
                        it.copy(stages = it.stages.drop(1))
                    }
            )
        }
    }

    fun resetEditCredentialConfirmation() {
        state.update {
            it.copy(activeEditCredentialConfirmation = null)
        }
    }

    /**
     * Back to 1, the same value a fresh State starts with.
     */
    fun resetEuQuestionnaireStep() {
        state.update {
            it.copy(euQuestionnaireStep = 1)
        }
    }

    fun setAvatarImageForChange(file: File) {
        state.update {
            it.copy(avatarImageForChange = file)
        }
    }

    /**
     * Defaults: no avatar picked, questionnaire at step 1, no pending confirmation.
     */
    data class State(
        val avatarImageForChange: File? = null,
        val euQuestionnaireStep: Int = 1,
        val activeEditCredentialConfirmation: EditCredentialConfirmation? = null,
    )
}
