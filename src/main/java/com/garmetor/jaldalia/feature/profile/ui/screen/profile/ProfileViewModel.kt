/*
 * Drives the profile screen as a state machine that turns user intents and model streams into
 * ViewState changes, navigation results (ProfileResult) and one-off view events such as snackbars
 * and dialogs. Entering the initial state starts the user and verification fetches, and their
 * progress is bound to headerLoadState and verificationLoadState with retry actions. The avatar
 * flow runs from a camera or gallery intent to the file picker, then through results filtered by
 * this instance's pickImageId to a pending image and the ConfirmAvatar result. A denied camera
 * permission triggers a permission request, and a later grant starts the capture again.
 * isAttached, toggled by the attach callbacks, decides whether picker results are collected at
 * all.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import androidx.compose.runtime.Stable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.feature.filepicker.FilePicker
import com.garmetor.common.feature.filepicker.entity.FilePickerError
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.domain.entity.VerificationType
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.domain.model.jobErrors
import com.garmetor.core.domain.randomUuid
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.displayName
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.common.feature.profile.ui.screen.profile.mapper.toUiModel
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

/**
 * Configuration is split into private MachineDsl extension functions by area; each one only
 * registers handlers, so their call order in buildMachine does not change behaviour that this
 * class can see.
 */
@ViewModel(scope = ProfileScope::class)
@Stable
class ProfileViewModel @Inject constructor(
    private val settingsModel: SettingsModel,
    private val appLocaleModel: AppLocaleModel,
    private val profileModel: ProfileModel,
    private val filePicker: FilePicker,
    private val permissionAdapter: PermissionAdapter,
    private val appLauncher: AppLauncher
) : BaseViewModel<ViewState, ViewIntents, ProfileResult>() {
    /**
     * Random per instance, so picks started here can be told apart from other users of the shared
     * filePickResult stream, which is filtered by this id below.
     */
    private val pickImageId: String = randomUuid()
    /**
     * Starts as true so picker results are collected right away; postAttach and preDetach flip it,
     * and the flatMapLatest below switches to an empty flow whenever it is false.
     */
    private val isAttached = MutableStateFlow(true)
    override val keepStateOnDetach = true
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Both fetches start when the machine enters its initial state; their load states are
        // wired up later by configureVerificationTransitions and configureUserDataTransitions.
        initial = ViewState() to {
            profileModel.fetchUser.start()
            profileModel.fetchVerification.start()
        }

        onEach(intent1(ViewIntents::changeTab)) {
            transitionTo { state, tab -> state.copy(currentTab = tab) }
        }
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        // Each emission replaces the whole banner list, so a banner that the model drops
        // disappears from the state.
        onEach(profileModel.verificationRequestsInfo) {
            transitionTo { state, info -> state.copy(verificationBanners = info) }
        }
        onEach(intent0(ViewIntents::openIslamicAccountsApplication)) {
            action { _, _, _ -> emitResult(ProfileResult.IslamicAccount) }
        }
        onEach(intent1(ViewIntents::openBannerContent)) {
            // Email and Phone banners go to credential verification, Address and Identity go to
            // document verification, and EuQuestionnaire goes to the questionnaire, each passing
            // the banner's own status; a Verified banner emits nothing.
            action { _, _, banner ->
                when (banner.type) {
                    VerificationBanner.Type.Email -> emitResult(ProfileResult.CredentialsVerification(CredentialVerificationType.Email, banner.status))
                    VerificationBanner.Type.Phone -> emitResult(ProfileResult.CredentialsVerification(CredentialVerificationType.PhoneNumber, banner.status))
                    VerificationBanner.Type.Address -> emitResult(ProfileResult.Verification(VerificationType.Address, banner.status))
                    VerificationBanner.Type.Identity -> emitResult(ProfileResult.Verification(VerificationType.Identity, banner.status))
                    VerificationBanner.Type.EuQuestionnaire -> emitResult(ProfileResult.Questionnaire(banner.status))
                    VerificationBanner.Type.Verified -> Unit
                }
            }
        }
        onEach(intent1(ViewIntents::hideBanner)) {
            // Only the banner type reaches the model; its status is not used for hiding.
            action { _, _, banner -> profileModel.setBanner(banner.type) }
        }

        // The loading write returns the state unchanged, so this job shows no progress indicator;
        // on success verification is fetched again so that data based on verification is
        // refreshed.
        configureContentAction(
            profileModel.swapFreeEnable,
            loadingStateWrite = { state, _ -> state },
            onSuccess = { _, _, _ -> profileModel.fetchVerification.start() }
        )
        configureVerificationTransitions()
        configureSecurityTransitions()
        configureSettingsTransitions()
        configureLogoutTransitions()
        configureAvatarTransitions()
        configureUserDataTransitions()
    }

    override fun postAttach() {
        isAttached.value = true
    }

    override fun preDetach() {
        isAttached.value = false
    }

    private fun MachineDsl<ViewState>.configureVerificationTransitions() {
        onEach(intent0(ViewIntents::openRiskAcceptance)) {
            action { _, _, _ -> emitResult(ProfileResult.RiskAcceptance) }
        }
        onEach(profileModel.verification) {
            // The mapped value is stored in personalDataConfirmation, which the email and phone
            // intents below read; it stays null until the first verification arrives.
            transitionTo { state, verification -> state.copy(personalDataConfirmation = verification.toUiModel()) }
        }
        onEach(intent1(ViewIntents::openAddressConfirmation)) {
            action { _, _, status -> emitResult(ProfileResult.Verification(VerificationType.Address, status)) }
        }
        onEach(intent1(ViewIntents::openIdentityConfirmation)) {
            action { _, _, status -> emitResult(ProfileResult.Verification(VerificationType.Identity, status)) }
        }
        onEach(intent0(ViewIntents::openIdentityAndAddressConfirmation)) {
            action { _, _, _ -> emitResult(ProfileResult.SumSub) }
        }
        onEach(intent1(ViewIntents::openPoliticallySignificantPerson)) {
            action { _, _, status -> emitResult(ProfileResult.Verification(VerificationType.PoliticalExposure, status)) }
        }
        onEach(intent1(ViewIntents::openQuestionnaire)) {
            action { _, _, status -> emitResult(ProfileResult.Questionnaire(status)) }
        }
        // Binds the verification fetch to verificationLoadState; the error action retries by
        // starting the same job again.
        configureContentLoadTransitions(
            profileModel.fetchVerification,
            { state -> state.verificationLoadState },
            { state, loadState -> state.copy(verificationLoadState = loadState) },
            ErrorActions({ profileModel.fetchVerification.start() })
        )
        onEach(profileModel.fetchVerification.jobFlow.jobErrors(false)) {
            action { _, _, e ->
                // access restrictions and blocking errors are shown elsewhere
                if (e !is ApiError.OnboardingAccessRestriction && e !is BlockingError) {
                    sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
                }
            }
        }
        onEach(intent1(ViewIntents::openReferralGroupChanging)) {
            action { _, _, status -> emitResult(ProfileResult.PartnerChange(status)) }
        }
        onEach(intent0(ViewIntents::openEmailVerification)) {
            action { state, _, _ ->
                state.personalDataConfirmation?.let { emitResult(ProfileResult.CredentialsVerification(CredentialVerificationType.Email, it.email)) }
            }
        }
        onEach(intent0(ViewIntents::openPhoneVerification)) {
            action { state, _, _ ->
                state.personalDataConfirmation?.let { emitResult(ProfileResult.CredentialsVerification(CredentialVerificationType.PhoneNumber, it.phone)) }
            }
        }
    }

    private fun MachineDsl<ViewState>.configureSecurityTransitions() {
        onEach(intent0(ViewIntents::openPinCodeSettings)) {
            action { _, _, _ -> emitResult(ProfileResult.PinSettings) }
        }
        onEach(intent0(ViewIntents::openUserSessions)) {
            action { _, _, _ -> emitResult(ProfileResult.UserSessions) }
        }
        onEach(intent0(ViewIntents::deleteAccount)) {
            action { _, _, _ -> emitResult(ProfileResult.DeleteProfile) }
        }
        onEach(intent0(ViewIntents::openThemeSettings)) {
            action { _, _, _ -> emitResult(ProfileResult.ThemeSettings) }
        }
        onEach(intent0(ViewIntents::openTradeSettings)) {
            action { _, _, _ -> emitResult(ProfileResult.TradeSettings) }
        }
        onEach(intent0(ViewIntents::openLinkedAccounts)) {
            action { _, _, _ -> emitResult(ProfileResult.LinkedAccounts) }
        }
        onEach(intent0(ViewIntents::openAuthentication)) {
            action { _, _, _ -> emitResult(ProfileResult.Authentication) }
        }
        onEach(intent0(ViewIntents::openPasswordChanging)) {
            action { _, _, _ -> emitResult(ProfileResult.PasswordChange) }
        }
    }

    private fun MachineDsl<ViewState>.configureSettingsTransitions() {
        onEach(settingsModel.nightMode) {
            transitionTo { state, nightMode -> state.copy(currentTheme = nightMode.displayName) }
        }
        onEach(appLocaleModel.config.map { it.current }) {
            transitionTo { state, locale -> state.copy(currentLanguage = locale.displayName()) }
        }
        onEach(intent0(ViewIntents::openLanguageSettings)) {
            action { _, _, _ -> emitResult(ProfileResult.LocaleSettings) }
        }
        onEach(intent0(ViewIntents::openNotificationSettings)) {
            action { _, _, _ -> emitResult(ProfileResult.NotificationSettings) }
        }
        onEach(intent0(ViewIntents::openTimeZoneSettings)) {
            action { _, _, _ -> emitResult(ProfileResult.TimeZoneSettings) }
        }
    }

    private fun MachineDsl<ViewState>.configureLogoutTransitions() {
        onEach(intent0(ViewIntents::requestLogout)) {
            // Logout needs confirmation: the job starts only from the dialog's callback, never
            // directly from the intent.
            action { _, _, _ -> sendViewEvent(logoutDialog { profileModel.logout.start() }) }
        }
        // The identity loadingStateWrite means logout progress is not written to ViewState.
        configureContentAction(
            profileModel.logout,
            loadingStateWrite = { state, _ -> state }
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun MachineDsl<ViewState>.configureAvatarTransitions() {
        onEach(intent0(ViewIntents::openAvatarSettings)) {
            transitionTo { state, _ -> state.copy(showAvatarSettingsBottomSheet = true) }
        }
        onEach(intent0(ViewIntents::dismissAvatarSettings)) {
            transitionTo { state, _ -> state.copy(showAvatarSettingsBottomSheet = false) }
        }
        onEach(intent0(ViewIntents::openAvatarFromCamera)) {
            action { _, _, _ ->
                if (profileModel.readAvatarChangeAllowed()) {
                    filePicker.captureImage(pickImageId)
                }
            }
        }
        onEach(intent0(ViewIntents::openAvatarFromGallery)) {
            action { _, _, _ ->
                if (profileModel.readAvatarChangeAllowed()) {
                    filePicker.pickImage(pickImageId)
                }
            }
        }
        onEach(intent0(ViewIntents::requestAvatarDeletion)) {
            // Deletion is started only from the confirmation dialog's callback.
            action { _, _, _ -> sendViewEvent(deleteAvatarDialog { profileModel.deleteAvatarImage.start() }) }
        }
        // Only failures of the deletion are handled here; a successful deletion produces no event
        // from this handler.
        onEach(profileModel.deleteAvatarImage.jobFlow.jobErrors(false)) {
            action { _, _, e -> sendViewEvent(Snackbar(e.snackBarDescription(), isError = true)) }
        }
        // picker results are only collected while the screen is attached
        onEach(isAttached.flatMapLatest { attached ->
            if (attached) filePicker.filePickResult.filter { it.first == pickImageId } else emptyFlow()
        }) {
            // Any result carrying this instance's id closes the bottom sheet, whether or not the
            // pick succeeded.
            transitionTo { state, _ -> state.copy(showAvatarSettingsBottomSheet = false) }
            // Each element is a pair of request id and Result; the id has already been checked by
            // the filter, so only the result is used.
            action { _, _, (_, result) ->
                if (result is Ok) {
                    // The picked image is held in the model as a pending change; both the success
                    // and the error handler of uploadAvatarImage below clear it again.
                    profileModel.setAvatarImageForChange(result.value)
                    emitResult(ProfileResult.ConfirmAvatar)
                }
                if (result is Err) {
                    when (result.error) {
                        // Only a denied camera permission is acted on; the answer comes back
                        // through requestPermissionsResult, whose handler below starts the capture
                        // again once permission is granted.
                        FilePickerError.CameraPermissionDenied -> permissionAdapter.requestPermissions(listOf(Permission.Camera))
                    }
                }
            }
        }
        onEach(intent0(ViewIntents::openPermissionSettings)) {
            action { _, _, _ -> appLauncher.openSettings() }
        }
        // Keeps only the camera entry of each result batch; a batch that holds only other
        // permissions maps to null and is dropped.
        onEach(permissionAdapter.requestPermissionsResult.mapNotNull { results ->
            results.firstOrNull { it.permission == Permission.Camera }
        }) {
            action { _, _, result ->
                when (result.state) {
                    // Granting permission resumes the capture with the same pickImageId, so its
                    // result passes the filter above.
                    Permission.State.Granted -> filePicker.captureImage(pickImageId)
                    // The dialog's action is the openPermissionSettings intent, which reaches
                    // appLauncher.openSettings in the handler above.
                    Permission.State.DeniedPermanently -> sendViewEvent(cameraPermissionRationaleDialog(intents.openPermissionSettings))
                    // A plain denial does nothing, so the user can tap the camera option again to
                    // be asked once more.
                    Permission.State.Denied -> Unit
                }
            }
        }
        // Both outcomes call deleteAvatarImageForChange, so a failed upload does not leave the
        // picked image pending in the model; only success shows the photo-changed message.
        configureContentAction(
            profileModel.uploadAvatarImage,
            onError = { _, e ->
                profileModel.deleteAvatarImageForChange()
                sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
            },
            loadingStateWrite = { state, _ -> state },
            onSuccess = { _, _, _ ->
                profileModel.deleteAvatarImageForChange()
                sendViewEvent(Snackbar(R.string.profile_photoChanged_message.resRef()))
            }
        )
    }

    private fun MachineDsl<ViewState>.configureUserDataTransitions() {
        onEach(profileModel.user) {
            // Every user emission overwrites state.user.
            transitionTo { state, user -> state.copy(user = user) }
        }
        // Binds the user fetch to headerLoadState; retrying restarts only fetchUser, not the
        // combined job.
        configureContentLoadTransitions(
            profileModel.fetchUser,
            { state -> state.headerLoadState },
            { state, loadState -> state.copy(headerLoadState = loadState) },
            ErrorActions({ profileModel.fetchUser.start() })
        )
        onEach(intent0(ViewIntents::openNicknameSettings)) {
            action { _, _, _ -> emitResult(ProfileResult.Username) }
        }
        onEach(intent0(ViewIntents::refresh)) {
            // Refresh starts a single combined job instead of restarting the two separate fetches.
            action { _, _, _ -> profileModel.fetchUserAndVerification.start() }
        }
        // This loading flag is the only place isRefreshing is written, and a refresh error shows
        // only a snackbar rather than changing either load state.
        configureContentAction(
            profileModel.fetchUserAndVerification,
            onError = { _, e -> sendViewEvent(Snackbar(e.snackBarDescription(), isError = true)) },
            loadingStateWrite = { state, isLoading -> state.copy(isRefreshing = isLoading) },
            onSuccess = { _, _, _ -> }
        )
    }
}
