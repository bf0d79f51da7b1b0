/*
 * Drives the profile feature: it republishes repository and common-repository flows with nulls
 * filtered and repeats suppressed, wraps repository reads and submits in form generators and
 * tasks, and keeps a private State that several callbacks share. Edit-email and edit-phone submits
 * store a credential confirmation whose stages otpHandler drops one at a time, and
 * resetEditCredentialConfirmation clears it. The EU questionnaire reads its step from State on
 * every fetch and submit, and a NextStep result advances it. setAvatarImageForChange must come
 * before uploadAvatarImage, or the upload throws. An init collector fetches financial alt-auth
 * whenever main data becomes verified.
 */
package com.garmetor.common.feature.profile.domain

import com.garmetor.common.feature.profile.domain.entity.SetUsernameResult
import com.garmetor.common.feature.profile.domain.entity.fetchUserAndVerification
import com.garmetor.common.feature.profile.domain.entity.fetchVerification
import com.garmetor.common.feature.profile.domain.entity.SubmitNotificationsResult
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult
import com.garmetor.common.feature.profile.domain.entity.SubmitChangePartnerResult
import com.garmetor.common.feature.profile.domain.entity.SubmitEditCredentialResult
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
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.biometry
import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.EditCredentialConfirmation
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.SubmitEuQuestionnaireResult
import com.garmetor.common.feature.profile.domain.entity.SubmitPasswordChangingResult
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import com.garmetor.common.feature.profile.domain.entity.UserSession
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.domain.mapper.toAuthCredentials
import com.garmetor.common.feature.profile.domain.mapper.toVerificationBanners
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject

const val MAXIMUM_FILE_SIZE_MB = 15

@Stable
@SingleIn(ProfileScope::class)
@Inject
class ProfileModel(
    @ActivityContext
    private val activity: Activity,
    private val profileRepository: ProfileRepository,
    private val googleAuthenticatorModel: GoogleAuthenticatorModel,
    private val sessionAuthenticator: SessionAuthenticator,
    private val logoutRepository: LogoutRepository,
    private val authSessionRepository: AuthSessionRepository,
    private val commonRepository: CommonRepository,
    @FlowCoroutineScope(ProfileScope::class)
    coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    /**
     * Routes OTP outcomes: a password change swaps in the new session credentials, a Google
     * Authenticator confirmation starts that flow, a user-data change advances the pending
     * credential confirmation, and every other result is ignored.
     */
    val otpHandler = object : OtpResultHandler {
        override suspend fun handle(result: OtpResult) {
            when (result) {
                is OtpResult.PasswordChanging -> {
                    authSessionRepository.updateSession(result.toAuthCredentials())
                }
                is OtpResult.Authentication.Confirmation.GoogleAuthenticator -> {
                    googleAuthenticatorModel.googleAuthenticator.start()
                }

                is OtpResult.ChangingUserData -> {
                    // With stages [A, B] this leaves [B], so the next confirmation step moves to
                    // the head of the list.
                    removeEditCredentialConfirmationFirstStage()
                }

                else -> Unit
            }
        }
    }

    /**
     * Holds the three screen-local values; every write goes through update with copy, so
     * concurrent writers never lose each other's fields.
     */
    private val state = MutableStateFlow(State())

    val uid = profileRepository.uid.filterNotNull()
    val user = commonRepository.user()
    val avatarImageForChange =
        state.mapDistinctNotNullChanges { it.avatarImageForChange }

    val verification = profileRepository.verification.filterNotNull()
    val authStatus = profileRepository.authStatus.filterNotNull()
    /**
     * filterIsInstance drops null and any other document kind, so subscribers only ever receive
     * RiskAcceptance info.
     */
    val riskAcceptanceDocumentInfo =
        profileRepository.uploadDocumentInfo(Document.RiskAcceptance)
            .filterIsInstance<UploadDocumentInfo.RiskAcceptance>()
            .distinctUntilChanged()
    /**
     * Device support is read once, when this property is initialised, and wrapped in flowOf, so
     * the combined value changes only when isBiometryActive emits.
     */
    val biometry = combine(
        sessionAuthenticator.isBiometryActive,
        flowOf(sessionAuthenticator.isSupportedByDeviceAndConfigured()),
    ) { isActive, isSupportedByDeviceAndConfigured ->
        biometry(isActive, isSupportedByDeviceAndConfigured)
    }
    val userSessions = profileRepository.userSessions
        .filterNotNull()
        .distinctUntilChanged()

    val linkedAccounts = profileRepository.linkedAccounts
        .filterNotNull()
        .distinctUntilChanged()

    val notificationCategories = profileRepository.notificationCategories
    val euQuestionnaireProgress = profileRepository.euQuestionnaireProgress
        .distinctUntilChanged()
    val activeEditCredentialConfirmation =
        state.mapDistinctNotNullChanges { it.activeEditCredentialConfirmation }
    val financialAltAuth =
        profileRepository.financialAltAuth.distinctUntilChanged()
    val usernameFormGenerator = formGenerator<SetUsernameResult>(
        fetchForm = { profileRepository.readUsernameForm() },
        submitForm = profileRepository::submitUsernameForm,
    )
    val notificationsFormGenerator = formGenerator<SubmitNotificationsResult>(
        fetchForm = { profileRepository.readNotificationsForm() },
        submitForm = profileRepository::submitNotificationsForm,
    )
    val addressVerificationFormGenerator = formGenerator<SubmitVerificationResult>(
        fetchForm = { profileRepository.readAddressVerificationForm() },
        submitForm = profileRepository::submitAddressVerificationForm,
    )
    val identityVerificationFormGenerator = formGenerator<SubmitVerificationResult>(
        fetchForm = { profileRepository.readIdentityVerificationForm() },
        submitForm = profileRepository::submitIdentityVerificationForm,
    )

    /**
     * Runs after the properties above, in declaration order, and is launched in the inherited
     * scope; only a true mainDataVerified triggers the fetch.
     */
    init {
        profileRepository.verification
            .mapDistinctNotNullChanges {
                it?.mainDataVerified
            }.onEach { isVerified ->
                if (isVerified) {
                    profileRepository.fetchFinancialAltAuth()
                }
            }.launchIn(scope)
    }

    val fetchFinancialAltAuth = task {
        profileRepository.fetchFinancialAltAuth()
    }
    val deleteBanner = task { bannerName: VerificationBanner.Type ->
        profileRepository.deleteBanner(bannerName)
    }
    val politicalExposureFormGenerator = formGenerator<SubmitVerificationResult>(
        fetchForm = { profileRepository.readPoliticalExposureForm() },
        submitForm = profileRepository::submitPoliticalExposureForm,
    )
    /**
     * Step is read from state at call time, so fetch and submit always use the current step; for
     * example, at step 1 a NextStep(2) result makes the next fetch ask for step 2, while any other
     * result keeps the step.
     */
    val euQuestionnaireFormGenerator = formGenerator<SubmitEuQuestionnaireResult>(
        fetchForm = {
            profileRepository.readEuQuestionnaireForm(step = state.value.euQuestionnaireStep)
        },
        submitForm = { form ->
            profileRepository.submitEuQuestionnaireForm(
                step = state.value.euQuestionnaireStep,
                form = form,
            )
        },
        onResult = { result ->
            if (result is SubmitEuQuestionnaireResult.NextStep) {
                state.update { currentState ->
                    currentState.copy(euQuestionnaireStep = result.nextStep)
                }
            }
        },
    )
    /**
     * Success replaces the session credentials at once; NeedOtp changes nothing here, and the
     * credentials arrive later through otpHandler's PasswordChanging branch.
     */
    val passwordChangingFormGenerator = formGenerator<SubmitPasswordChangingResult>(
        fetchForm = { profileRepository.readPasswordChangingForm() },
        submitForm = { form -> profileRepository.submitPasswordChangingForm(form) },
        onResult = { result ->
            when (result) {
                is SubmitPasswordChangingResult.Success -> {
                    authSessionRepository.updateSession(result.credentials)
                }

                is SubmitPasswordChangingResult.NeedOtp -> {
                    // Do nothing
                }
            }
        }
    )
    val changePartnerFormGenerator = formGenerator<SubmitChangePartnerResult>(
        fetchForm = { profileRepository.readChangePartnerForm() },
        submitForm = { form -> profileRepository.submitChangePartnerForm(form) },
    )

    val fetchSumSubToken = task {
        profileRepository.readSumSubToken()
    }
    /**
     * After a successful submit, the result's type and requirement stages replace any earlier
     * confirmation before the result goes back to the generator; if the submit throws, state is
     * left untouched.
     */
    val editEmailFormGenerator = formGenerator<SubmitEditCredentialResult>(
        fetchForm = { profileRepository.readEditEmailForm() },
        submitForm = { form ->
            val result = profileRepository.submitEditEmailForm(form)
            state.update { currentState ->
                currentState.copy(
                    activeEditCredentialConfirmation = EditCredentialConfirmation(
                        type = result.type,
                        stages = result.requirements,
                    ),
                )
            }
            result
        },
    )
    /**
     * Same confirmation bookkeeping as the email editor, fed by the phone submit result.
     */
    val editPhoneNumberFormGenerator = formGenerator<SubmitEditCredentialResult>(
        fetchForm = { profileRepository.readEditPhoneForm() },
        submitForm = { form ->
            val result = profileRepository.submitEditPhoneForm(form)
            state.update { currentState ->
                currentState.copy(
                    activeEditCredentialConfirmation = EditCredentialConfirmation(
                        type = result.type,
                        stages = result.requirements,
                    ),
                )
            }
            result
        },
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
    val fetchUser = task {
        // skipCache = true forces a fresh user load.
        commonRepository.fetchUser(skipCache = true)
    }
    val fetchVerification = task {
        commonRepository.runInRegisteredUserMode { registered ->
            commonRepository.fetchVerificationInfo(skipCache = true)
            fetchVerification(profileRepository, registered)
        }
    }
    /**
     * The user may come from cache, while verification info and user about are always refetched.
     */
    val fetchUserAndVerification = task {
        commonRepository.fetchUser(skipCache = false)
        commonRepository.runInRegisteredUserMode { registered ->
            commonRepository.fetchVerificationInfo(skipCache = true)
            commonRepository.fetchUserAbout(skipCache = true)
            fetchUserAndVerification(profileRepository, registered)
        }
    }
    /**
     * Biometry is marked active only if unlockWithBiometry returns without throwing.
     */
    val activateBiometry = task {
        sessionAuthenticator.unlockWithBiometry(activity)
        sessionAuthenticator.setBiometryActive()
    }
    val deactivateBiometry = task {
        sessionAuthenticator.setBiometryInactive()
    }
    val fetchUserSessions = task {
        profileRepository.fetchUserSessions()
    }
    val destroyUserSession = task { id: UserSession.Id ->
        profileRepository.destroyUserSession(id.value)
    }
    val destroyAllUserSessions = task {
        profileRepository.destroyAllUserSessions()
    }
    /**
     * logoutRepository runs first; if it throws, authSessionRepository.logout is not reached.
     */
    val logout = task {
        logoutRepository.logout()
        authSessionRepository.logout()
    }
    /**
     * Needs a file set through setAvatarImageForChange, or checkNotNull throws
     * IllegalStateException; the pending file stays in state after upload until
     * deleteAvatarImageForChange clears it.
     */
    val uploadAvatarImage = task {
        val file = state.value.avatarImageForChange
        checkNotNull(file) { "avatar image is null" }
        profileRepository.uploadAvatar(
            file = file,
            extension = readExtension(file),
        )
    }
    val deleteAvatarImage = task {
        profileRepository.deleteAvatar()
    }
    /**
     * combine emits only after all four sources have emitted at least once, then recomputes on any
     * change; isEu comes from distinct, non-null changes of the user's flag.
     */
    val verificationRequestsInfo: Flow<List<VerificationBanner>> = combine(
        profileRepository.closedBanners.filterNotNull(),
        verification,
        profileRepository.isVerified.filterNotNull(),
        user.mapDistinctChanges { it.isEu }
            .filterNotNull(),
    ) { closedBanners, verificationInfo, isVerified, isEu ->
        toVerificationBanners(isEu, isVerified, verificationInfo, closedBanners)
    }.distinctUntilChanged()
    val fetchLinkedAccounts = task {
        commonRepository.fetchUser(skipCache = false)
    }
    /**
     * The session is switched to the sub-user's credentials before the refetches, so the user,
     * verification and about fetches run after the switch.
     */
    val selectLinkedAccount = task { uid: String ->
        val subUserCredentialsResult = profileRepository.readSubUserCredentials(accountId = uid)
        authSessionRepository.updateSession(subUserCredentialsResult.toAuthCredentials())
        commonRepository.fetchUser(skipCache = false)
        commonRepository.fetchVerificationInfo(skipCache = false)
        commonRepository.fetchUserAbout(skipCache = false)
    }
    val fetchRiskAcceptanceDocumentInfo = task {
        profileRepository.fetchUploadDocumentInfo(Document.RiskAcceptance)
    }
    val fetchInfoRequest = task { id: String ->
        profileRepository.fetchEditRequestInfo(type = id)
    }


    /**
     * PDFs map straight to "pdf"; images take the MIME subtype after the slash, so "image/png"
     * gives "png" and "image/jpeg" gives "jpeg", and a stream or MIME type that cannot be read
     * raises IllegalStateException.
     */
    private fun readExtension(file: File): String =
        when (file.type) {
            File.Type.Pdf -> "pdf"
            File.Type.Image -> {
                val fileStream = activity.contentResolver.openInputStream(file.uri)
                    ?: error("failed to open file input stream by uri ${file.uri}")
                // Decode only the header to learn the MIME type
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                // In bounds-only mode decodeStream returns no bitmap and only fills options; use
                // closes the stream even if decoding throws.
                fileStream.use { BitmapFactory.decodeStream(it, null, options) }
                options.outMimeType?.substringAfter("/")
                    ?: error("failed to read mime type of file by uri ${file.uri}")
            }
        }

    /**
     * Floors at 1: step 3 becomes 2, and step 1 stays 1 because 0 is coerced up.
     */
    fun decrementEuQuestionnaireStep() {
        state.update { currentState ->
            currentState.copy(
                euQuestionnaireStep = (state.value.euQuestionnaireStep - 1).coerceAtLeast(minimumValue = 1)
            )
        }
    }

    fun deleteAvatarImageForChange() {
        state.update { currentState ->
            currentState.copy(avatarImageForChange = null)
        }
    }

    fun editRequestInfo(type: String): Flow<List<EditRequestInfo>> =
        profileRepository.editRequestInfo(type).filterNotNull().distinctUntilChanged()

    /**
     * Returns true only when no avatar file is pending.
     */
    fun readAvatarChangeAllowed(): Boolean =
        state.value.avatarImageForChange == null

    /**
     * A null confirmation stays null, and an empty stage list stays empty because drop(1)
     * tolerates it.
     */
    fun removeEditCredentialConfirmationFirstStage() {
        state.update { currentState ->
            currentState.copy(
                activeEditCredentialConfirmation = currentState.activeEditCredentialConfirmation?.copy(
                    stages = currentState.activeEditCredentialConfirmation.stages.drop(1),
                ),
            )
        }
    }

    fun resetEditCredentialConfirmation() {
        state.update { currentState ->
            currentState.copy(activeEditCredentialConfirmation = null)
        }
    }

    fun resetEuQuestionnaireStep() {
        state.update { currentState ->
            currentState.copy(euQuestionnaireStep = 1)
        }
    }

    fun setAvatarImageForChange(file: File) {
        state.update { currentState ->
            currentState.copy(avatarImageForChange = file)
        }
    }

    suspend fun setBanner(bannerName: VerificationBanner.Type) =
        profileRepository.setBannerState(bannerName)

    /**
     * Defaults: no pending avatar, questionnaire step 1 and no active credential confirmation.
     */
    data class State(
        val avatarImageForChange: File? = null,
        val euQuestionnaireStep: Int = 1,
        val activeEditCredentialConfirmation: EditCredentialConfirmation? = null,
    )
}
