/*
 * Wires the profile dependency graph under the "more" section: a kotlin-inject component, merged
 * for ProfileScope, that takes the "more" component as its parent and can use the parent's
 * bindings as well as its own. Each screen's view model factory is wrapped into a
 * ViewModelProvider and collected into one multibound set. Scoped bindings (file upload source,
 * OTP component, coroutine scope, coordinator factory) are cached once per component instance. The
 * flow-scoped coroutine scope feeds the coordinator factory, and ProfileRepositoryImpl reaches the
 * file upload source through the ProfileRepository binding. Instances come from the nested
 * Factory, which casts itself to the parent component type.
 */
package com.garmetor.jaldalia.feature.more.routing.di



import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.locale.change.routing.di.ChangeLocaleFlowComponent
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.ProfileOtp
import com.garmetor.common.feature.profile.data.ProfileRepositoryImpl
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.ProfileRepository
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationType
import com.garmetor.common.feature.profile.ui.screen.authentication.AuthenticationViewModel
import com.garmetor.common.feature.profile.ui.screen.authverification.AuthVerificationViewModel
import com.garmetor.common.feature.profile.ui.screen.changepartner.ChangePartnerViewModel
import com.garmetor.common.feature.profile.ui.screen.confirmavatar.ConfirmAvatarViewModel
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.CredentialEditConfirmationViewModel
import com.garmetor.common.feature.profile.ui.screen.credential.verification.CredentialVerificationViewModel
import com.garmetor.common.feature.profile.ui.screen.deleteprofile.DeleteProfileViewModel
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.IslamicAccountViewModel
import com.garmetor.common.feature.profile.ui.screen.linkedaccounts.LinkedAccountsViewModel
import com.garmetor.common.feature.profile.ui.screen.notifications.category.NotificationCategoriesViewModel
import com.garmetor.common.feature.profile.ui.screen.notifications.form.NotificationsViewModel
import com.garmetor.common.feature.profile.ui.screen.passwordchanging.PasswordChangingViewModel
import com.garmetor.common.feature.profile.ui.screen.pinsettings.PinSettingsViewModel
import com.garmetor.common.feature.profile.ui.screen.questionnaire.QuestionnaireViewModel
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.RiskAcceptanceViewModel
import com.garmetor.common.feature.profile.ui.screen.settings.SettingsViewModel
import com.garmetor.common.feature.profile.ui.screen.sumsub.SumSubViewModel
import com.garmetor.common.feature.profile.ui.screen.themesettings.ThemeSettingsViewModel
import com.garmetor.common.feature.profile.ui.screen.username.UsernameViewModel
import com.garmetor.common.feature.profile.ui.screen.usersessions.UserSessionsViewModel
import com.garmetor.common.feature.profile.ui.screen.verification.VerificationViewModel
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfile
import com.garmetor.jaldalia.feature.profile.routing.di.ChangeLocaleInProfile
import com.garmetor.jaldalia.feature.profile.routing.di.ChatsInProfile
import com.garmetor.jaldalia.feature.profile.routing.di.GoogleAuthenticatorInProfile
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel

import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin


/**
 * Profile component nested in the "more" section; every binding delegates to the
 * default implementation of the interface that contributes it.
 */
@SingleIn(ProfileScope::class)
@MergeComponent(ProfileScope::class)
@Component
@Origin(ProfileInMore::class)
abstract class ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ProfileInMore,
    ProfileInMoreMergedComponent {

    @Provides
    @IntoSet
    override fun bindAuthVerificationViewModel(factory: (AuthVerification) -> AuthVerificationViewModel): ViewModelProvider = super.bindAuthVerificationViewModel(factory)

    /**
     * A no-argument factory, so invoking it builds the view model from graph bindings alone.
     */
    @Provides
    @IntoSet
    override fun bindAuthenticationViewModel(factory: () -> AuthenticationViewModel): ViewModelProvider = super.bindAuthenticationViewModel(factory)

    /**
     * The invoker passes a Verification.Status; the same status type also feeds the questionnaire,
     * credential verification and verification factories.
     */
    @Provides
    @IntoSet
    override fun bindChangePartnerViewModel(factory: (Verification.Status) -> ChangePartnerViewModel): ViewModelProvider = super.bindChangePartnerViewModel(factory)

    @Provides
    @IntoSet
    override fun bindConfirmAvatarViewModel(factory: () -> ConfirmAvatarViewModel): ViewModelProvider = super.bindConfirmAvatarViewModel(factory)

    @Provides
    @IntoSet
    override fun bindCredentialEditConfirmationViewModel(factory: () -> CredentialEditConfirmationViewModel): ViewModelProvider = super.bindCredentialEditConfirmationViewModel(factory)

    /**
     * Two invoker arguments in a fixed order, credential verification type first and status
     * second; because the two types differ, swapping them fails to compile rather than mixing
     * values silently.
     */
    @Provides
    @IntoSet
    override fun bindCredentialVerificationViewModel(factory: (CredentialVerificationType, Verification.Status) -> CredentialVerificationViewModel): ViewModelProvider = super.bindCredentialVerificationViewModel(factory)

    @Provides
    @IntoSet
    override fun bindDeleteProfileViewModel(factory: () -> DeleteProfileViewModel): ViewModelProvider = super.bindDeleteProfileViewModel(factory)

    @Provides
    @SingleIn(ProfileScope::class)
    override fun bindFileUploadDataSource(profileRepository: ProfileRepository): FileUploadDataSource = super.bindFileUploadDataSource(profileRepository)

    @Provides
    @IntoSet
    override fun bindIslamicAccountViewModel(factory: () -> IslamicAccountViewModel): ViewModelProvider = super.bindIslamicAccountViewModel(factory)

    @Provides
    @IntoSet
    override fun bindLinkedAccountsViewModel(factory: () -> LinkedAccountsViewModel): ViewModelProvider = super.bindLinkedAccountsViewModel(factory)

    @Provides
    @IntoSet
    override fun bindNotificationCategoriesViewModel(factory: () -> NotificationCategoriesViewModel): ViewModelProvider = super.bindNotificationCategoriesViewModel(factory)

    /**
     * Takes the NotificationCategory from the invoker, so this one provider covers every category
     * instead of needing one binding per category.
     */
    @Provides
    @IntoSet
    override fun bindNotificationsViewModel(factory: (NotificationCategory) -> NotificationsViewModel): ViewModelProvider = super.bindNotificationsViewModel(factory)

    @Provides
    @SingleIn(ProfileScope::class)
    @ProfileOtp
    override fun bindOtpFlowComponent(
        factory: OtpFlowComponent.Factory,
        profile: ProfileModel,
    ): OtpFlowComponent = super.bindOtpFlowComponent(factory, profile)

    @Provides
    @IntoSet
    override fun bindPasswordChangingViewModel(factory: () -> PasswordChangingViewModel): ViewModelProvider = super.bindPasswordChangingViewModel(factory)

    @Provides
    @IntoSet
    override fun bindPinSettingsViewModel(factory: () -> PinSettingsViewModel): ViewModelProvider = super.bindPinSettingsViewModel(factory)

    /**
     * ProfileViewModel and TimeZoneSettingsViewModel are imported from this app's own profile
     * package, while the other view models come from the common profile package.
     */
    @Provides
    @IntoSet
    override fun bindProfileViewModel(factory: () -> ProfileViewModel): ViewModelProvider = super.bindProfileViewModel(factory)

    @Provides
    @IntoSet
    override fun bindQuestionnaireViewModel(factory: (Verification.Status) -> QuestionnaireViewModel): ViewModelProvider = super.bindQuestionnaireViewModel(factory)

    @Provides
    @IntoSet
    override fun bindRiskAcceptanceViewModel(factory: () -> RiskAcceptanceViewModel): ViewModelProvider = super.bindRiskAcceptanceViewModel(factory)

    /**
     * The invoker decides which settings categories the screen receives by passing a
     * List<Settings.Category>.
     */
    @Provides
    @IntoSet
    override fun bindSettingsViewModel(factory: (List<Settings.Category>) -> SettingsViewModel): ViewModelProvider = super.bindSettingsViewModel(factory)

    @Provides
    @IntoSet
    override fun bindSumSubViewModel(factory: () -> SumSubViewModel): ViewModelProvider = super.bindSumSubViewModel(factory)

    @Provides
    @IntoSet
    override fun bindThemeSettingsViewModel(factory: () -> ThemeSettingsViewModel): ViewModelProvider = super.bindThemeSettingsViewModel(factory)

    @Provides
    @IntoSet
    override fun bindTimeZoneSettingsViewModel(factory: () -> TimeZoneSettingsViewModel): ViewModelProvider = super.bindTimeZoneSettingsViewModel(factory)

    @Provides
    @IntoSet
    override fun bindUserSessionsViewModel(factory: () -> UserSessionsViewModel): ViewModelProvider = super.bindUserSessionsViewModel(factory)

    @Provides
    @IntoSet
    override fun bindUsernameViewModel(factory: () -> UsernameViewModel): ViewModelProvider = super.bindUsernameViewModel(factory)

    /**
     * Follows the same shape as the credential verification binding: the invoker passes a
     * VerificationType, then a Verification.Status.
     */
    @Provides
    @IntoSet
    override fun bindVerificationViewModel(factory: (VerificationType, Verification.Status) -> VerificationViewModel): ViewModelProvider = super.bindVerificationViewModel(factory)

    @Provides
    @SingleIn(ProfileScope::class)
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(ProfileScope::class) coroutineScope: CoroutineScope,
        factory: CoordinatorFactory<ProfileFlowState, ProfileFlowResult>?,
    ): CoordinatorFactory<ProfileFlowState, ProfileFlowResult> = super<ProfileInMore>.coordinatorFactoryProvider(coroutineScope, factory)




    /**
     * Takes the providers merged under MoreScope and exposes them under the ProfileScope
     * qualifier, so requests for the profile-scoped merged set get the parent's providers. Because
     * it is not scoped, it runs again on each request.
     */
    @Provides
    @MergedViewModels(scope = ProfileScope::class)
    override fun parentViewModelProviders(@MergedViewModels(MoreScope::class) set: Set<ViewModelProvider>): Set<ViewModelProvider> = super.parentViewModelProviders(set)

    /**
     * Each flow component is built from a factory that this same component also provides. Neither
     * is scoped, so the function runs again every time a flow component is injected.
     */
    @Provides
    override fun provideAuthFlowComponent(authInProfile: AuthInProfile.Factory): AuthFlowComponent = super.provideAuthFlowComponent(authInProfile)

    /**
     * Takes no arguments, so the inherited implementation alone decides what auth factory is
     * returned.
     */
    @Provides
    override fun provideAuthInProfileFactory(): AuthInProfile.Factory = super.provideAuthInProfileFactory()

    /**
     * Same pairing as the auth flow: the locale factory below feeds this provider.
     */
    @Provides
    override fun provideChangeLocaleFlowComponent(changeLocaleInProfile: ChangeLocaleInProfile.Factory): ChangeLocaleFlowComponent = super.provideChangeLocaleFlowComponent(changeLocaleInProfile)

    @Provides
    override fun provideChangeLocaleInProfileFactory(): ChangeLocaleInProfile.Factory = super.provideChangeLocaleInProfileFactory()

    /**
     * Same pairing as the auth flow: the chats factory below feeds this provider.
     */
    @Provides
    override fun provideChatsFlowComponent(chatsInProfile: ChatsInProfile.Factory): ChatsFlowComponent = super.provideChatsFlowComponent(chatsInProfile)

    @Provides
    override fun provideChatsInProfileFactory(): ChatsInProfile.Factory = super.provideChatsInProfileFactory()

    /**
     * Same pairing as the auth flow: the authenticator factory below feeds this provider.
     */
    @Provides
    override fun provideGoogleAuthenticatorFlowComponent(googleAuthenticatorInProfile: GoogleAuthenticatorInProfile.Factory): GoogleAuthenticatorFlowComponent = super.provideGoogleAuthenticatorFlowComponent(googleAuthenticatorInProfile)

    @Provides
    override fun provideGoogleAuthenticatorInProfileFactory(): GoogleAuthenticatorInProfile.Factory = super.provideGoogleAuthenticatorInProfileFactory()

    /**
     * Every request for ProfileRepository in this graph, including bindFileUploadDataSource,
     * resolves through this binding to the ProfileRepositoryImpl passed in.
     */
    @Provides
    override fun provideProfileRepositoryImplProfileRepository(
        profileRepositoryImpl: ProfileRepositoryImpl,
    ): ProfileRepository = super.provideProfileRepositoryImplProfileRepository(profileRepositoryImpl)

    @Provides
    @FlowCoroutineScope(ProfileScope::class)
    @SingleIn(ProfileScope::class)
    override fun providesProfileScopeCoroutineScope(): CoroutineScope = super<ProfileInMore>.providesProfileScopeCoroutineScope()

    /**
     * Intended to be implemented by the parent component type. createProfileInMore casts this to
     * that type, so any other implementer fails with a ClassCastException when it calls the
     * method.
     */
    interface Factory : ProfileInMore.Factory {


        // Each call builds a fresh profile component through kotlin-inject's create extension.
        // @SingleIn bindings are therefore shared within one returned component but not across
        // separate calls.
        override fun createProfileInMore(): ProfileInMore =
            ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
    }
}
