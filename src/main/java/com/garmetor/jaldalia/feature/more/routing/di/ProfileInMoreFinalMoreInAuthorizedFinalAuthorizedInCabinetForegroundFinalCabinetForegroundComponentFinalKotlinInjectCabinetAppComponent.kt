package com.garmetor.jaldalia.feature.more.routing.di

import profilemodules.AuthInProfileFactoryModule
import profilemodules.ChangeLocaleInProfileFactoryModule
import profilemodules.ChatsInProfileFactoryModule
import profilemodules.GoogleAuthenticatorInProfileFactoryModule
import profilemodules.ProfileRepositoryBinding

import profilebindings.CoordinatorFactoryBindings
import profilebindings.ProfileViewModelBindingModule
import profilebindings.ProfileScreenViewModelModule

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
import com.garmetor.jaldalia.feature.profile.routing.di.AuthFlowComponentBindings
import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfile
import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileCreator
import com.garmetor.jaldalia.feature.profile.routing.di.ChangeLocaleFlowComponentModule
import com.garmetor.jaldalia.feature.profile.routing.di.ChangeLocaleInProfile
import com.garmetor.jaldalia.feature.profile.routing.di.ChangeLocaleInProfileCreator
import com.garmetor.jaldalia.feature.profile.routing.di.ChatsFlowComponentModule
import com.garmetor.jaldalia.feature.profile.routing.di.ChatsInProfile
import com.garmetor.jaldalia.feature.profile.routing.di.ChatsInProfileCreator
import com.garmetor.jaldalia.feature.profile.routing.di.GoogleAuthenticatorFlowComponentModule
import com.garmetor.jaldalia.feature.profile.routing.di.GoogleAuthenticatorInProfile
import com.garmetor.jaldalia.feature.profile.routing.di.GoogleAuthenticatorInProfileCreator
import com.garmetor.jaldalia.feature.profile.routing.di.OtpFlowComponentBinding
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFileUploaderModule
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel

import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

import profileinmore.ParentViewModelProviders
import profileinmore.ProfileInMoreFactoryDefaults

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
    ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * Each IntoSet provider adds one ViewModelProvider to the set collected for this scope. The
     * lambda's parameters, here an AuthVerification, are arguments supplied when the view model is
     * created, not values taken from the graph.
     */
    @Provides
    @IntoSet
    override fun bindAuthVerificationViewModel(factory: (AuthVerification) -> AuthVerificationViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindAuthVerificationViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindAuthenticationViewModel(factory: () -> AuthenticationViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindAuthenticationViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindChangePartnerViewModel(factory: (Verification.Status) -> ChangePartnerViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindChangePartnerViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindConfirmAvatarViewModel(factory: () -> ConfirmAvatarViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindConfirmAvatarViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindCredentialEditConfirmationViewModel(factory: () -> CredentialEditConfirmationViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindCredentialEditConfirmationViewModel(this, factory)

    /**
     * The factory takes two runtime arguments, both supplied at creation time.
     */
    @Provides
    @IntoSet
    override fun bindCredentialVerificationViewModel(factory: (CredentialVerificationType, Verification.Status) -> CredentialVerificationViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindCredentialVerificationViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindDeleteProfileViewModel(factory: () -> DeleteProfileViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindDeleteProfileViewModel(this, factory)

    /**
     * Scoped to ProfileScope, so all consumers in this component share one upload data source
     * built on the same ProfileRepository.
     */
    @Provides
    @SingleIn(ProfileScope::class)
    override fun bindFileUploadDataSource(profileRepository: ProfileRepository): FileUploadDataSource =
        ProfileFileUploaderModule.createFileUploadDataSource(this, profileRepository)

    @Provides
    @IntoSet
    override fun bindIslamicAccountViewModel(factory: () -> IslamicAccountViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindIslamicAccountViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindLinkedAccountsViewModel(factory: () -> LinkedAccountsViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindLinkedAccountsViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindNotificationCategoriesViewModel(factory: () -> NotificationCategoriesViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindNotificationCategoriesViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindNotificationsViewModel(factory: (NotificationCategory) -> NotificationsViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindNotificationsViewModel(this, factory)

    /**
     * The ProfileOtp qualifier separates this OTP component from any other OtpFlowComponent in the
     * graph. SingleIn keeps one instance, built for the given ProfileModel, for the life of this
     * component.
     */
    @Provides
    @SingleIn(ProfileScope::class)
    @ProfileOtp
    override fun bindOtpFlowComponent(
        factory: OtpFlowComponent.Factory,
        profile: ProfileModel,
    ): OtpFlowComponent = OtpFlowComponentBinding.bindOtpFlowComponent(this, factory, profile)

    @Provides
    @IntoSet
    override fun bindPasswordChangingViewModel(factory: () -> PasswordChangingViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindPasswordChangingViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindPinSettingsViewModel(factory: () -> PinSettingsViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindPinSettingsViewModel(this, factory)

    /**
     * Unlike most view model bindings here, this one delegates to ProfileScreenViewModelModule.
     */
    @Provides
    @IntoSet
    override fun bindProfileViewModel(factory: () -> ProfileViewModel): ViewModelProvider =
        ProfileScreenViewModelModule.bindProfileViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindQuestionnaireViewModel(factory: (Verification.Status) -> QuestionnaireViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindQuestionnaireViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindRiskAcceptanceViewModel(factory: () -> RiskAcceptanceViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindRiskAcceptanceViewModel(this, factory)

    /**
     * The list of settings categories is passed in when the view model is created, so the view
     * model is not built from a graph-provided list.
     */
    @Provides
    @IntoSet
    override fun bindSettingsViewModel(factory: (List<Settings.Category>) -> SettingsViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindSettingsViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindSumSubViewModel(factory: () -> SumSubViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindSumSubViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindThemeSettingsViewModel(factory: () -> ThemeSettingsViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindThemeSettingsViewModel(this, factory)

    /**
     * This one also delegates to ProfileScreenViewModelModule rather than
     * ProfileViewModelBindingModule.
     */
    @Provides
    @IntoSet
    override fun bindTimeZoneSettingsViewModel(factory: () -> TimeZoneSettingsViewModel): ViewModelProvider =
        ProfileScreenViewModelModule.bindTimeZoneSettingsViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindUserSessionsViewModel(factory: () -> UserSessionsViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindUserSessionsViewModel(this, factory)

    @Provides
    @IntoSet
    override fun bindUsernameViewModel(factory: () -> UsernameViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindUsernameViewModel(this, factory)

    /**
     * Both the verification type and its status are creation-time arguments.
     */
    @Provides
    @IntoSet
    override fun bindVerificationViewModel(factory: (VerificationType, Verification.Status) -> VerificationViewModel): ViewModelProvider =
        ProfileViewModelBindingModule.bindVerificationViewModel(this, factory)

    /**
     * Single per ProfileScope, so every injection inside one component instance gets the same
     * coordinator factory. The nullable factory parameter means the graph can satisfy this binding
     * even when no CoordinatorFactory is bound, and the coroutine scope must be the
     * ProfileScope-qualified one from providesProfileScopeCoroutineScope.
     */
    @Provides
    @SingleIn(ProfileScope::class)
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(ProfileScope::class) coroutineScope: CoroutineScope,
        factory: CoordinatorFactory<ProfileFlowState, ProfileFlowResult>?,
    ): CoordinatorFactory<ProfileFlowState, ProfileFlowResult> =
        CoordinatorFactoryBindings.coordinatorFactoryProvider(this, coroutineScope, factory)

    /**
     * Creates a child component with this component passed as its parent, so the child can reach
     * this scope's bindings.
     */
    override fun createAuthInProfile(): AuthInProfile =
        com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileCreator.createAuthInProfile(this)

    override fun createChangeLocaleInProfile(): ChangeLocaleInProfile =
        com.garmetor.jaldalia.feature.profile.routing.di.ChangeLocaleInProfileCreator.createChangeLocaleInProfile(this)

    override fun createChatsInProfile(): ChatsInProfile =
        com.garmetor.jaldalia.feature.profile.routing.di.ChatsInProfileCreator.createChatsInProfile(this)

    override fun createGoogleAuthenticatorInProfile(): GoogleAuthenticatorInProfile =
        com.garmetor.jaldalia.feature.profile.routing.di.GoogleAuthenticatorInProfileCreator.createGoogleAuthenticatorInProfile(this)

    /**
     * The input is the MoreScope-qualified set from the parent and the output carries the
     * ProfileScope qualifier. Because the qualifiers differ, the two sets are distinct keys, which
     * is how the parent's providers are handed on to this scope without clashing with the parent's
     * own binding.
     */
    @Provides
    @MergedViewModels(scope = ProfileScope::class)
    override fun parentViewModelProviders(@MergedViewModels(MoreScope::class) set: Set<ViewModelProvider>): Set<ViewModelProvider> =
        ParentViewModelProviders.parentViewModelProviders(this, set)

    /**
     * Unscoped, so each injection builds the AuthFlowComponent again from the AuthInProfile
     * factory.
     */
    @Provides
    override fun provideAuthFlowComponent(authInProfile: AuthInProfile.Factory): AuthFlowComponent =
        AuthFlowComponentBindings.provideAuthFlowComponent(this, authInProfile)

    /**
     * Unscoped factory, and it is the dependency that provideAuthFlowComponent consumes.
     */
    @Provides
    override fun provideAuthInProfileFactory(): AuthInProfile.Factory =
        AuthInProfileFactoryModule.provideAuthInProfileFactory(this)

    /**
     * Built from the ChangeLocaleInProfile factory. Without a scope, each injection yields a new
     * instance.
     */
    @Provides
    override fun provideChangeLocaleFlowComponent(changeLocaleInProfile: ChangeLocaleInProfile.Factory): ChangeLocaleFlowComponent =
        ChangeLocaleFlowComponentModule.provideChangeLocaleFlowComponent(this, changeLocaleInProfile)

    /**
     * Supplies the factory consumed by provideChangeLocaleFlowComponent.
     */
    @Provides
    override fun provideChangeLocaleInProfileFactory(): ChangeLocaleInProfile.Factory =
        ChangeLocaleInProfileFactoryModule.provideChangeLocaleInProfileFactory(this)

    /**
     * Built from the ChatsInProfile factory. Without a scope, each injection yields a new
     * instance.
     */
    @Provides
    override fun provideChatsFlowComponent(chatsInProfile: ChatsInProfile.Factory): ChatsFlowComponent =
        ChatsFlowComponentModule.provideChatsFlowComponent(this, chatsInProfile)

    /**
     * Supplies the factory consumed by provideChatsFlowComponent.
     */
    @Provides
    override fun provideChatsInProfileFactory(): ChatsInProfile.Factory =
        ChatsInProfileFactoryModule.provideChatsInProfileFactory(this)

    /**
     * Built from the GoogleAuthenticatorInProfile factory. Without a scope, each injection yields
     * a new instance.
     */
    @Provides
    override fun provideGoogleAuthenticatorFlowComponent(googleAuthenticatorInProfile: GoogleAuthenticatorInProfile.Factory): GoogleAuthenticatorFlowComponent =
        GoogleAuthenticatorFlowComponentModule.provideGoogleAuthenticatorFlowComponent(this, googleAuthenticatorInProfile)

    /**
     * Supplies the factory consumed by provideGoogleAuthenticatorFlowComponent.
     */
    @Provides
    override fun provideGoogleAuthenticatorInProfileFactory(): GoogleAuthenticatorInProfile.Factory =
        GoogleAuthenticatorInProfileFactoryModule.provideGoogleAuthenticatorInProfileFactory(this)

    /**
     * Binds the ProfileRepository interface to ProfileRepositoryImpl. It carries no scope
     * annotation here, so this binding alone does not make the repository a shared instance.
     */
    @Provides
    override fun provideProfileRepositoryImplProfileRepository(
        profileRepositoryImpl: ProfileRepositoryImpl,
    ): ProfileRepository =
        ProfileRepositoryBinding.provideProfileRepositoryImplProfileRepository(this, profileRepositoryImpl)

    /**
     * The FlowCoroutineScope(ProfileScope) qualifier keeps this scope apart from any unqualified
     * or parent-qualified CoroutineScope. SingleIn makes it one scope per component instance, so
     * everything in this component shares it.
     */
    @Provides
    @FlowCoroutineScope(ProfileScope::class)
    @SingleIn(ProfileScope::class)
    override fun providesProfileScopeCoroutineScope(): CoroutineScope =
        CoordinatorFactoryBindings.providesProfileScopeCoroutineScope(this)

    /**
     * Implemented by the parent side to create this component and to expose a
     * ProfileFlowComponent.
     */
    interface Factory : ProfileInMore.Factory {

        // The ProfileFlowComponent is obtained through the ProfileInMore factory, so the profile
        // flow runs inside this component's ProfileScope.
        @Provides
        override fun provideProfileFlowComponent(profileInMore: ProfileInMore.Factory): ProfileFlowComponent =
            ProfileInMoreFactoryDefaults.provideProfileFlowComponent(this, profileInMore)

        // Each call returns the result of createProfileInMore, so scoped bindings are shared only
        // within the instance it returns.
        override fun createProfileInMore(): ProfileInMore =
            ProfileInMoreFactoryDefaults.createProfileInMore(this)
    }
}
