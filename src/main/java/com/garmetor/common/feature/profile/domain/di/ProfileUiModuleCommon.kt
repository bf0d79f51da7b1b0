/*
 * Registers the profile feature's screen view models into the same ProfileScope multibound
 * Set<ViewModelProvider> that ProfileUiModuleApp feeds, with one entry per view model keyed by its
 * class. A factory with an empty parameter list gets all dependencies from the graph. A factory
 * whose lambda declares parameters, such as a verification status or a notification category, uses
 * kotlin-inject assisted injection: those values are passed by whoever invokes the lambda, and
 * only the remaining dependencies are resolved from the graph. Adding a screen means adding one
 * @Provides @IntoSet function here.
 */
package com.garmetor.common.feature.profile.domain.di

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
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ProfileScope::class)
public interface ProfileUiModuleCommon {

    /**
     * The AuthVerification passed when the factory is invoked reaches the view model as an
     * assisted argument. The graph supplies everything else.
     */
    @Provides
    @IntoSet
    public fun bindAuthVerificationViewModel(
        factory: (
            authVerification: AuthVerification,
        ) -> AuthVerificationViewModel,
    ): ViewModelProvider =
        AssistedViewModelProvider(AuthVerificationViewModel::class, factory)

    /**
     * No assisted arguments, so this plain provider wraps a lambda whose dependencies all come
     * from the graph.
     */
    @Provides
    @IntoSet
    public fun bindAuthenticationViewModel(
        factory: () -> AuthenticationViewModel,
    ): ViewModelProvider =
        ViewModelProvider(AuthenticationViewModel::class, factory)

    /**
     * The Verification.Status argument is supplied by whoever invokes the factory, not by the
     * graph. Each instance is therefore built for the status it was opened with.
     */
    @Provides
    @IntoSet
    public fun bindChangePartnerViewModel(
        factory: (
            partnerVerificationStatus: Verification.Status,
        ) -> ChangePartnerViewModel,
    ): ViewModelProvider =
        AssistedViewModelProvider(ChangePartnerViewModel::class, factory)

    /**
     * Zero-argument entry; the view model receives nothing from the screen that opens it.
     */
    @Provides
    @IntoSet
    public fun bindConfirmAvatarViewModel(
        factory: () -> ConfirmAvatarViewModel,
    ): ViewModelProvider =
        ViewModelProvider(ConfirmAvatarViewModel::class, factory)

    /**
     * Zero-argument entry, built entirely from graph dependencies.
     */
    @Provides
    @IntoSet
    public fun bindCredentialEditConfirmationViewModel(
        factory: () -> CredentialEditConfirmationViewModel,
    ): ViewModelProvider =
        ViewModelProvider(CredentialEditConfirmationViewModel::class, factory)

    /**
     * The lambda takes two caller-supplied values, a CredentialVerificationType and then a
     * Verification.Status. A call site must pass them in this order.
     */
    @Provides
    @IntoSet
    public fun bindCredentialVerificationViewModel(
        factory: (
            type: CredentialVerificationType,
            status: Verification.Status,
        ) -> CredentialVerificationViewModel,
    ): ViewModelProvider =
        ViewModelProvider(CredentialVerificationViewModel::class, factory)

    /**
     * Zero-argument entry; any data the view model needs must come from graph dependencies.
     */
    @Provides
    @IntoSet
    public fun bindDeleteProfileViewModel(
        factory: () -> DeleteProfileViewModel,
    ): ViewModelProvider =
        ViewModelProvider(DeleteProfileViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindIslamicAccountViewModel(
        factory: () -> IslamicAccountViewModel,
    ): ViewModelProvider =
        ViewModelProvider(IslamicAccountViewModel::class, factory)

    /**
     * Zero-argument entry, built entirely from graph dependencies.
     */
    @Provides
    @IntoSet
    public fun bindLinkedAccountsViewModel(
        factory: () -> LinkedAccountsViewModel,
    ): ViewModelProvider =
        ViewModelProvider(LinkedAccountsViewModel::class, factory)

    /**
     * Needs no input, unlike NotificationsViewModel below, which is built for a single category.
     */
    @Provides
    @IntoSet
    public fun bindNotificationCategoriesViewModel(
        factory: () -> NotificationCategoriesViewModel,
    ): ViewModelProvider =
        ViewModelProvider(NotificationCategoriesViewModel::class, factory)

    /**
     * Built for one NotificationCategory passed in by the caller. A separate view model exists per
     * category the caller opens.
     */
    @Provides
    @IntoSet
    public fun bindNotificationsViewModel(
        factory: (
            category: NotificationCategory,
        ) -> NotificationsViewModel,
    ): ViewModelProvider =
        AssistedViewModelProvider(NotificationsViewModel::class, factory)

    /**
     * Zero-argument entry, built entirely from graph dependencies.
     */
    @Provides
    @IntoSet
    public fun bindPasswordChangingViewModel(
        factory: () -> PasswordChangingViewModel,
    ): ViewModelProvider =
        ViewModelProvider(PasswordChangingViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindPinSettingsViewModel(
        factory: () -> PinSettingsViewModel,
    ): ViewModelProvider =
        ViewModelProvider(PinSettingsViewModel::class, factory)

    /**
     * Takes the same kind of Verification.Status argument as ChangePartnerViewModel, and a call
     * site must supply it.
     */
    @Provides
    @IntoSet
    public fun bindQuestionnaireViewModel(
        factory: (
            partnerVerificationStatus: Verification.Status,
        ) -> QuestionnaireViewModel,
    ): ViewModelProvider =
        AssistedViewModelProvider(QuestionnaireViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindRiskAcceptanceViewModel(
        factory: () -> RiskAcceptanceViewModel,
    ): ViewModelProvider =
        ViewModelProvider(RiskAcceptanceViewModel::class, factory)

    /**
     * Receives the list of Settings.Category at creation. Nothing here checks the list, so an
     * empty list reaches the view model as is.
     */
    @Provides
    @IntoSet
    public fun bindSettingsViewModel(
        factory: (
            categories: List<Settings.Category>,
        ) -> SettingsViewModel,
    ): ViewModelProvider =
        AssistedViewModelProvider(SettingsViewModel::class, factory)

    /**
     * Zero-argument entry, built entirely from graph dependencies.
     */
    @Provides
    @IntoSet
    public fun bindSumSubViewModel(
        factory: () -> SumSubViewModel,
    ): ViewModelProvider =
        ViewModelProvider(SumSubViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindThemeSettingsViewModel(
        factory: () -> ThemeSettingsViewModel,
    ): ViewModelProvider =
        ViewModelProvider(ThemeSettingsViewModel::class, factory)

    /**
     * Zero-argument entry, built entirely from graph dependencies.
     */
    @Provides
    @IntoSet
    public fun bindUserSessionsViewModel(
        factory: () -> UserSessionsViewModel,
    ): ViewModelProvider =
        ViewModelProvider(UserSessionsViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindUsernameViewModel(
        factory: () -> UsernameViewModel,
    ): ViewModelProvider =
        ViewModelProvider(UsernameViewModel::class, factory)

    /**
     * Takes a type and then a status, like the credential verification entry, but here the type is
     * a VerificationType rather than a CredentialVerificationType. Callers must pass both in this
     * order.
     */
    @Provides
    @IntoSet
    public fun bindVerificationViewModel(
        factory: (
            type: VerificationType,
            status: Verification.Status,
        ) -> VerificationViewModel,
    ): ViewModelProvider =
        ViewModelProvider(VerificationViewModel::class, factory)
}
