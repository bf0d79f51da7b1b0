/*
 * Adds each profile screen's view model to kotlin-inject's multibound sets. Every method is a
 * @Provides @IntoSet override that takes a lambda from the injector, passes it to the same-named
 * default in ProfileUiModulewovijqodlb, and contributes whatever provider that default returns.
 * Screens built from injected dependencies alone take `() -> X` lambdas and go into the
 * ViewModelProvider set. Screens that need values at creation take lambdas with parameters and go
 * into the AssistedViewModelProvider set. No method calls another, so the injector may run them in
 * any order.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.profile.domain.di.ProfileUiModulewovijqodlb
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


import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(ProfileUiModulewovijqodlb::class)
public interface ComGarmetorCommonFeatureProfileDomainDiProfileUiModulewovijqodlb : ProfileUiModulewovijqodlb {
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindAuthVerificationViewModel(
    viewModel: (AuthVerification) -> AuthVerificationViewModel,
  ): AssistedViewModelProvider = super.bindAuthVerificationViewModel(viewModel)

  /**
   * Needs no input at creation, so the lambda builds AuthenticationViewModel from injected
   * dependencies and its entry joins the ViewModelProvider set.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindAuthenticationViewModel(viewModel: () -> AuthenticationViewModel):
      ViewModelProvider = super.bindAuthenticationViewModel(viewModel)

  /**
   * ChangePartnerViewModel needs a Verification.Status from whoever creates it, so its lambda
   * becomes an AssistedViewModelProvider.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindChangePartnerViewModel(viewModel: (Verification.Status) ->
      ChangePartnerViewModel): AssistedViewModelProvider =
      super.bindChangePartnerViewModel(viewModel)

  /**
   * Plain factory, because ConfirmAvatarViewModel takes nothing at creation.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindConfirmAvatarViewModel(viewModel: () -> ConfirmAvatarViewModel):
      ViewModelProvider = super.bindConfirmAvatarViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindCredentialEditConfirmationViewModel(viewModel: () ->
      CredentialEditConfirmationViewModel): ViewModelProvider =
      super.bindCredentialEditConfirmationViewModel(viewModel)

  /**
   * Takes two caller-supplied values in this order: a CredentialVerificationType and a
   * Verification.Status. The lambda type must match the parent's exactly for the override to
   * compile.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindCredentialVerificationViewModel(
    viewModel: (CredentialVerificationType, Verification.Status) -> CredentialVerificationViewModel,
  ): AssistedViewModelProvider = super.bindCredentialVerificationViewModel(viewModel)

  /**
   * DeleteProfileViewModel is built from injected dependencies alone.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindDeleteProfileViewModel(viewModel: () -> DeleteProfileViewModel):
      ViewModelProvider = super.bindDeleteProfileViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindIslamicAccountViewModel(viewModel: () -> IslamicAccountViewModel):
      ViewModelProvider = super.bindIslamicAccountViewModel(viewModel)

  /**
   * Adds LinkedAccountsViewModel to the ViewModelProvider set and needs no creation arguments.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindLinkedAccountsViewModel(viewModel: () -> LinkedAccountsViewModel):
      ViewModelProvider = super.bindLinkedAccountsViewModel(viewModel)

  /**
   * The categories list needs no input, while the form screen bound next receives the chosen
   * NotificationCategory.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindNotificationCategoriesViewModel(viewModel: () ->
      NotificationCategoriesViewModel): ViewModelProvider =
      super.bindNotificationCategoriesViewModel(viewModel)

  /**
   * Assisted binding, where the caller passes a NotificationCategory each time it creates
   * NotificationsViewModel.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindNotificationsViewModel(
    viewModel: (NotificationCategory) -> NotificationsViewModel,
  ): AssistedViewModelProvider = super.bindNotificationsViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindPasswordChangingViewModel(viewModel: () -> PasswordChangingViewModel):
      ViewModelProvider = super.bindPasswordChangingViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindPinSettingsViewModel(viewModel: () -> PinSettingsViewModel):
      ViewModelProvider = super.bindPinSettingsViewModel(viewModel)

  /**
   * Like ChangePartnerViewModel, QuestionnaireViewModel takes a Verification.Status at creation.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindQuestionnaireViewModel(viewModel: (Verification.Status) ->
      QuestionnaireViewModel): AssistedViewModelProvider =
      super.bindQuestionnaireViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindRiskAcceptanceViewModel(viewModel: () -> RiskAcceptanceViewModel):
      ViewModelProvider = super.bindRiskAcceptanceViewModel(viewModel)

  /**
   * SettingsViewModel receives a List<Settings.Category> at creation, and this list type is part
   * of the override signature.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindSettingsViewModel(viewModel: (List<Settings.Category>) -> SettingsViewModel):
      AssistedViewModelProvider = super.bindSettingsViewModel(viewModel)

  /**
   * Binds the profile package's SumSubViewModel, which is a different class from the registration
   * one bound under the same method name in RegistrationUiModulenwufmnqwng.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindSumSubViewModel(viewModel: () -> SumSubViewModel): ViewModelProvider =
      super.bindSumSubViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindThemeSettingsViewModel(viewModel: () -> ThemeSettingsViewModel):
      ViewModelProvider = super.bindThemeSettingsViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindUserSessionsViewModel(viewModel: () -> UserSessionsViewModel):
      ViewModelProvider = super.bindUserSessionsViewModel(viewModel)

  /**
   * No-argument factory for UsernameViewModel.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindUsernameViewModel(viewModel: () -> UsernameViewModel): ViewModelProvider
      = super.bindUsernameViewModel(viewModel)

  /**
   * Takes a VerificationType and a Verification.Status. It mirrors the credential verification
   * binding but is keyed by VerificationType.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindVerificationViewModel(
    viewModel: (VerificationType, Verification.Status) -> VerificationViewModel,
  ): AssistedViewModelProvider = super.bindVerificationViewModel(viewModel)
}
