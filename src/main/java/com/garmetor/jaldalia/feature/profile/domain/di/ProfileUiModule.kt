/*
 * Registers the profile feature's screen view models with the ProfileScope graph. Each @Provides
 * @IntoSet function takes a kotlin-inject factory lambda for one view model and adds the provider
 * built from it to a multibound set. A view model whose lambda takes no arguments goes into the
 * Set<ViewModelProvider>. One whose lambda takes values such as a Verification.Status goes into
 * the Set<AssistedViewModelProvider>, and those values are supplied at creation time.
 * ProfileUiModuleProviders does the wrapping and receives both the module itself and the lambda.
 */
package com.garmetor.jaldalia.feature.profile.domain.di

import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationType
import com.garmetor.jaldalia.feature.profile.ui.screen.authentication.AuthenticationViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.authverification.AuthVerificationViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.changepartner.ChangePartnerViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.confirmavatar.ConfirmAvatarViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation.CredentialEditConfirmationViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.credential.verification.CredentialVerificationViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.deleteprofile.DeleteProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.islamicaccount.IslamicAccountViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.linkedaccounts.LinkedAccountsViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.notifications.category.NotificationCategoriesViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form.NotificationsViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.passwordchanging.PasswordChangingViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.pinsettings.PinSettingsViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.questionnaire.QuestionnaireViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.riskacceptance.RiskAcceptanceViewModel
import com.garmetor.common.feature.profile.ui.screen.settings.SettingsViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.sumsub.SumSubViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.themesettings.ThemeSettingsViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.username.UsernameViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.usersessions.UserSessionsViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.verification.VerificationViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import providers.ProfileUiModuleProviders
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * kotlin-inject-anvil merges this interface into the component for ProfileScope. It contributes 23
 * set entries: 16 plain providers and 7 assisted ones.
 */
@ContributesTo(ProfileScope::class)
interface ProfileUiModule {

    /**
     * Assisted: the AuthVerification value is passed in at creation time, and kotlin-inject fills
     * in the rest of the view model's constructor from the graph.
     */
    @Provides
    @IntoSet
    fun bindAuthVerificationViewModel(
        factory: (AuthVerification) -> AuthVerificationViewModel
    ): AssistedViewModelProvider = ProfileUiModuleProviders.bindAuthVerificationViewModel(this, factory)

    /**
     * The lambda takes no argument, so this entry goes into the plain ViewModelProvider set.
     */
    @Provides
    @IntoSet
    fun bindAuthenticationViewModel(factory: () -> AuthenticationViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindAuthenticationViewModel(this, factory)

    /**
     * Takes only a Verification.Status at creation, the same single-argument shape that
     * QuestionnaireViewModel uses.
     */
    @Provides
    @IntoSet
    fun bindChangePartnerViewModel(
        factory: (Verification.Status) -> ChangePartnerViewModel
    ): AssistedViewModelProvider = ProfileUiModuleProviders.bindChangePartnerViewModel(this, factory)

    /**
     * Plain entry, for which the component builds the lambda from ConfirmAvatarViewModel's
     * injectable constructor.
     */
    @Provides
    @IntoSet
    fun bindConfirmAvatarViewModel(factory: () -> ConfirmAvatarViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindConfirmAvatarViewModel(this, factory)

    /**
     * Plain entry with no runtime input, unlike CredentialVerificationViewModel below, which needs
     * two values.
     */
    @Provides
    @IntoSet
    fun bindCredentialEditConfirmationViewModel(
        factory: () -> CredentialEditConfirmationViewModel
    ): ViewModelProvider = ProfileUiModuleProviders.bindCredentialEditConfirmationViewModel(this, factory)

    /**
     * Has two assisted arguments in a fixed order: a CredentialVerificationType first and a
     * Verification.Status second, and both must be given when the view model is created.
     */
    @Provides
    @IntoSet
    fun bindCredentialVerificationViewModel(
        factory: (CredentialVerificationType, Verification.Status) -> CredentialVerificationViewModel
    ): AssistedViewModelProvider = ProfileUiModuleProviders.bindCredentialVerificationViewModel(this, factory)

    /**
     * Plain entry that needs no argument from the caller.
     */
    @Provides
    @IntoSet
    fun bindDeleteProfileViewModel(factory: () -> DeleteProfileViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindDeleteProfileViewModel(this, factory)

    /**
     * Plain entry, added without a qualifier to the same ViewModelProvider set as the others.
     */
    @Provides
    @IntoSet
    fun bindIslamicAccountViewModel(factory: () -> IslamicAccountViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindIslamicAccountViewModel(this, factory)

    /**
     * The lambda takes no argument, so every dependency comes from the graph.
     */
    @Provides
    @IntoSet
    fun bindLinkedAccountsViewModel(factory: () -> LinkedAccountsViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindLinkedAccountsViewModel(this, factory)

    /**
     * Plain entry for the category list. The per-category screen below is the assisted one.
     */
    @Provides
    @IntoSet
    fun bindNotificationCategoriesViewModel(
        factory: () -> NotificationCategoriesViewModel
    ): ViewModelProvider = ProfileUiModuleProviders.bindNotificationCategoriesViewModel(this, factory)

    /**
     * Assisted by a NotificationCategory, so one NotificationsViewModel type serves whichever
     * category the caller passes in.
     */
    @Provides
    @IntoSet
    fun bindNotificationsViewModel(
        factory: (NotificationCategory) -> NotificationsViewModel
    ): AssistedViewModelProvider = ProfileUiModuleProviders.bindNotificationsViewModel(this, factory)

    /**
     * Plain entry whose lambda needs no input from the caller.
     */
    @Provides
    @IntoSet
    fun bindPasswordChangingViewModel(factory: () -> PasswordChangingViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindPasswordChangingViewModel(this, factory)

    /**
     * Plain entry, and nothing is passed in at creation.
     */
    @Provides
    @IntoSet
    fun bindPinSettingsViewModel(factory: () -> PinSettingsViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindPinSettingsViewModel(this, factory)

    /**
     * Plain entry, so ProfileViewModel gets all its inputs from the graph.
     */
    @Provides
    @IntoSet
    fun bindProfileViewModel(factory: () -> ProfileViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindProfileViewModel(this, factory)

    /**
     * Assisted by a Verification.Status, the same single argument that ChangePartnerViewModel
     * takes.
     */
    @Provides
    @IntoSet
    fun bindQuestionnaireViewModel(
        factory: (Verification.Status) -> QuestionnaireViewModel
    ): AssistedViewModelProvider = ProfileUiModuleProviders.bindQuestionnaireViewModel(this, factory)

    /**
     * Plain entry with no runtime argument.
     */
    @Provides
    @IntoSet
    fun bindRiskAcceptanceViewModel(factory: () -> RiskAcceptanceViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindRiskAcceptanceViewModel(this, factory)

    /**
     * Assisted by a list of Settings.Category, and the signature puts no limit on that list, so an
     * empty one is allowed.
     */
    @Provides
    @IntoSet
    fun bindSettingsViewModel(
        factory: (List<Settings.Category>) -> SettingsViewModel
    ): AssistedViewModelProvider = ProfileUiModuleProviders.bindSettingsViewModel(this, factory)

    /**
     * Plain entry, and no value is passed at creation.
     */
    @Provides
    @IntoSet
    fun bindSumSubViewModel(factory: () -> SumSubViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindSumSubViewModel(this, factory)

    /**
     * Plain entry with no input from the caller.
     */
    @Provides
    @IntoSet
    fun bindThemeSettingsViewModel(factory: () -> ThemeSettingsViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindThemeSettingsViewModel(this, factory)

    /**
     * Plain entry that takes nothing from the caller.
     */
    @Provides
    @IntoSet
    fun bindTimeZoneSettingsViewModel(
        factory: () -> TimeZoneSettingsViewModel
    ): ViewModelProvider = ProfileUiModuleProviders.bindTimeZoneSettingsViewModel(this, factory)

    /**
     * Plain entry whose lambda is invoked with no arguments.
     */
    @Provides
    @IntoSet
    fun bindUserSessionsViewModel(factory: () -> UserSessionsViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindUserSessionsViewModel(this, factory)

    /**
     * Plain entry that needs no creation argument.
     */
    @Provides
    @IntoSet
    fun bindUsernameViewModel(factory: () -> UsernameViewModel): ViewModelProvider =
        ProfileUiModuleProviders.bindUsernameViewModel(this, factory)

    /**
     * Assisted with a VerificationType first and a Verification.Status second. This is the same
     * two-argument order as CredentialVerificationViewModel, but it uses this feature's
     * VerificationType instead of CredentialVerificationType.
     */
    @Provides
    @IntoSet
    fun bindVerificationViewModel(
        factory: (VerificationType, Verification.Status) -> VerificationViewModel
    ): AssistedViewModelProvider = ProfileUiModuleProviders.bindVerificationViewModel(this, factory)
}
