/*
 * Registers the common profile screens' view models with the Set<ViewModelProvider> multibinding.
 * In each method, kotlin-inject builds a factory lambda from the view model's constructor. The
 * method hands that lambda to the default body in ProfileUiModuleCommon, and @IntoSet adds the
 * returned ViewModelProvider to the set. Lambda parameters are forwarded to the constructor's
 * assisted parameters, so screen arguments travel through them. No-argument lambdas build view
 * models from graph dependencies alone. The overrides add nothing but annotations, so any change
 * in how a provider wraps its factory belongs in the super methods.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.profile.domain.di.ProfileUiModuleCommon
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
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(ProfileUiModuleCommon::class)
interface ComGarmetorCommonFeatureProfileDomainDiProfileUiModulecfxrzpwuqn : ProfileUiModuleCommon {

    /**
     * No-argument factory: each call of the lambda creates a fresh AuthenticationViewModel, and
     * super wraps that lambda into the set entry.
     */
    @IntoSet
    @Provides
    override fun bindAuthenticationViewModel(
        factory: () -> AuthenticationViewModel
    ): ViewModelProvider = super.bindAuthenticationViewModel(factory)

    /**
     * The AuthVerification value reaches the view model at creation time, so whoever builds one
     * must supply it on every call.
     */
    @IntoSet
    @Provides
    override fun bindAuthVerificationViewModel(
        factory: (AuthVerification) -> AuthVerificationViewModel
    ): ViewModelProvider = super.bindAuthVerificationViewModel(factory)

    /**
     * Takes a single Verification.Status, the same argument type used by the questionnaire factory
     * further down.
     */
    @IntoSet
    @Provides
    override fun bindChangePartnerViewModel(
        factory: (Verification.Status) -> ChangePartnerViewModel
    ): ViewModelProvider = super.bindChangePartnerViewModel(factory)

    /**
     * The only factory here whose argument is a collection; the whole List<Settings.Category> is
     * passed into the view model.
     */
    @IntoSet
    @Provides
    override fun bindSettingsViewModel(
        factory: (List<Settings.Category>) -> SettingsViewModel
    ): ViewModelProvider = super.bindSettingsViewModel(factory)

    /**
     * The NotificationCategory passed to the lambda goes into the form view model. The categories
     * view model below needs no argument.
     */
    @IntoSet
    @Provides
    override fun bindNotificationsViewModel(
        factory: (NotificationCategory) -> NotificationsViewModel
    ): ViewModelProvider = super.bindNotificationsViewModel(factory)

    @IntoSet
    @Provides
    override fun bindNotificationCategoriesViewModel(
        factory: () -> NotificationCategoriesViewModel
    ): ViewModelProvider = super.bindNotificationCategoriesViewModel(factory)

    /**
     * Two-argument factory: a VerificationType and a Verification.Status must both be given, in
     * this order, to build the view model.
     */
    @IntoSet
    @Provides
    override fun bindVerificationViewModel(
        factory: (VerificationType, Verification.Status) -> VerificationViewModel
    ): ViewModelProvider = super.bindVerificationViewModel(factory)

    /**
     * Same shape as the verification factory, but keyed by CredentialVerificationType instead of
     * VerificationType.
     */
    @IntoSet
    @Provides
    override fun bindCredentialVerificationViewModel(
        factory: (CredentialVerificationType, Verification.Status) -> CredentialVerificationViewModel
    ): ViewModelProvider = super.bindCredentialVerificationViewModel(factory)

    /**
     * Like the change-partner factory, this needs only the Verification.Status.
     */
    @IntoSet
    @Provides
    override fun bindQuestionnaireViewModel(
        factory: (Verification.Status) -> QuestionnaireViewModel
    ): ViewModelProvider = super.bindQuestionnaireViewModel(factory)

    /**
     * From here to the end, every factory takes no arguments, so nothing screen-specific is passed
     * when these view models are built.
     */
    @IntoSet
    @Provides
    override fun bindUsernameViewModel(
        factory: () -> UsernameViewModel
    ): ViewModelProvider = super.bindUsernameViewModel(factory)

    @IntoSet
    @Provides
    override fun bindSumSubViewModel(
        factory: () -> SumSubViewModel
    ): ViewModelProvider = super.bindSumSubViewModel(factory)

    /**
     * Each invocation yields a new PasswordChangingViewModel. Any state kept across screens must
     * live in injected dependencies, not in the lambda.
     */
    @IntoSet
    @Provides
    override fun bindPasswordChangingViewModel(
        factory: () -> PasswordChangingViewModel
    ): ViewModelProvider = super.bindPasswordChangingViewModel(factory)

    @IntoSet
    @Provides
    override fun bindLinkedAccountsViewModel(
        factory: () -> LinkedAccountsViewModel
    ): ViewModelProvider = super.bindLinkedAccountsViewModel(factory)

    @IntoSet
    @Provides
    override fun bindDeleteProfileViewModel(
        factory: () -> DeleteProfileViewModel
    ): ViewModelProvider = super.bindDeleteProfileViewModel(factory)

    /**
     * Follows the same no-argument wrapping as the account-related bindings above.
     */
    @IntoSet
    @Provides
    override fun bindUserSessionsViewModel(
        factory: () -> UserSessionsViewModel
    ): ViewModelProvider = super.bindUserSessionsViewModel(factory)

    @IntoSet
    @Provides
    override fun bindThemeSettingsViewModel(
        factory: () -> ThemeSettingsViewModel
    ): ViewModelProvider = super.bindThemeSettingsViewModel(factory)

    @IntoSet
    @Provides
    override fun bindConfirmAvatarViewModel(
        factory: () -> ConfirmAvatarViewModel
    ): ViewModelProvider = super.bindConfirmAvatarViewModel(factory)

    @IntoSet
    @Provides
    override fun bindRiskAcceptanceViewModel(
        factory: () -> RiskAcceptanceViewModel
    ): ViewModelProvider = super.bindRiskAcceptanceViewModel(factory)

    @IntoSet
    @Provides
    override fun bindIslamicAccountViewModel(
        factory: () -> IslamicAccountViewModel
    ): ViewModelProvider = super.bindIslamicAccountViewModel(factory)

    @IntoSet
    @Provides
    override fun bindCredentialEditConfirmationViewModel(
        factory: () -> CredentialEditConfirmationViewModel
    ): ViewModelProvider = super.bindCredentialEditConfirmationViewModel(factory)

    /**
     * Deleting an override like this one drops that screen's provider from the set without a
     * compile error here, because the super default remains.
     */
    @IntoSet
    @Provides
    override fun bindPinSettingsViewModel(
        factory: () -> PinSettingsViewModel
    ): ViewModelProvider = super.bindPinSettingsViewModel(factory)
}
