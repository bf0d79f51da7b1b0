/*
 * Registers the profile feature's screen ViewModels with the kotlin-inject graph of ProfileScope
 * so they can be looked up by class. Each function takes a factory lambda that the graph supplies
 * and pairs it with the ViewModel's class. Factories that need no input are wrapped in
 * ViewModelProvider. Factories that need values known only when a screen opens (a status, a
 * category, a type) are wrapped in AssistedViewModelProvider. Because of @IntoSet, every result
 * becomes one element of a multibound set keyed by its declared return type, so there is one set
 * of plain providers and one set of assisted providers.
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

/**
 * Anvil merges this interface into the component generated for ProfileScope, so these bindings
 * exist only in that component's graph.
 */
@ContributesTo(ProfileScope::class)
public interface ProfileUiModulewovijqodlb {
  /**
   * The AuthVerification value is not resolved from the graph; whoever invokes the factory passes
   * it when the screen is created. The declared return type decides which set the element joins,
   * so changing it to ViewModelProvider would move this entry into the plain set, where a caller
   * would then have to build it with no argument.
   */
  @Provides
  @IntoSet
  public fun bindAuthVerificationViewModel(factory: (AuthVerification) -> AuthVerificationViewModel):
      AssistedViewModelProvider = AssistedViewModelProvider(AuthVerificationViewModel::class, factory)

  /**
   * The `() -> AuthenticationViewModel` parameter is a factory, so each invocation by the provider
   * builds a ViewModel from the graph rather than reusing one captured here.
   */
  @Provides
  @IntoSet
  public fun bindAuthenticationViewModel(factory: () -> AuthenticationViewModel):
      ViewModelProvider = ViewModelProvider(AuthenticationViewModel::class, factory)

  /**
   * The Verification.Status argument comes from the caller at creation time, the same input
   * QuestionnaireViewModel takes below.
   */
  @Provides
  @IntoSet
  public fun bindChangePartnerViewModel(factory: (Verification.Status) -> ChangePartnerViewModel):
      AssistedViewModelProvider = AssistedViewModelProvider(ChangePartnerViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindConfirmAvatarViewModel(factory: () -> ConfirmAvatarViewModel): ViewModelProvider =
      ViewModelProvider(ConfirmAvatarViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindCredentialEditConfirmationViewModel(factory: () -> CredentialEditConfirmationViewModel):
      ViewModelProvider = ViewModelProvider(CredentialEditConfirmationViewModel::class, factory)

  /**
   * The lambda takes the credential type first and the status second, and callers must pass them
   * in that order. VerificationViewModel at the end of the interface uses the same order.
   */
  @Provides
  @IntoSet
  public
      fun bindCredentialVerificationViewModel(factory: (CredentialVerificationType, Verification.Status) -> CredentialVerificationViewModel):
      AssistedViewModelProvider = AssistedViewModelProvider(CredentialVerificationViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindDeleteProfileViewModel(factory: () -> DeleteProfileViewModel): ViewModelProvider =
      ViewModelProvider(DeleteProfileViewModel::class, factory)

  /**
   * Like the other no-argument entries, this one only adds a class key and a factory to the plain
   * set, so removing it leaves the ViewModel unreachable through that set.
   */
  @Provides
  @IntoSet
  public fun bindIslamicAccountViewModel(factory: () -> IslamicAccountViewModel): ViewModelProvider
      = ViewModelProvider(IslamicAccountViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindLinkedAccountsViewModel(factory: () -> LinkedAccountsViewModel):
      ViewModelProvider = ViewModelProvider(LinkedAccountsViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindNotificationCategoriesViewModel(factory: () -> NotificationCategoriesViewModel):
      ViewModelProvider = ViewModelProvider(NotificationCategoriesViewModel::class, factory)

  /**
   * The NotificationCategory passed at creation selects which category's form the ViewModel
   * serves. It pairs with NotificationCategoriesViewModel above, which needs no input.
   */
  @Provides
  @IntoSet
  public fun bindNotificationsViewModel(factory: (NotificationCategory) -> NotificationsViewModel):
      AssistedViewModelProvider = AssistedViewModelProvider(NotificationsViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindPasswordChangingViewModel(factory: () -> PasswordChangingViewModel):
      ViewModelProvider = ViewModelProvider(PasswordChangingViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindPinSettingsViewModel(factory: () -> PinSettingsViewModel): ViewModelProvider =
      ViewModelProvider(PinSettingsViewModel::class, factory)

  /**
   * This entry shares the Verification.Status input with ChangePartnerViewModel, so both go into
   * the assisted set.
   */
  @Provides
  @IntoSet
  public fun bindQuestionnaireViewModel(factory: (Verification.Status) -> QuestionnaireViewModel):
      AssistedViewModelProvider = AssistedViewModelProvider(QuestionnaireViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindRiskAcceptanceViewModel(factory: () -> RiskAcceptanceViewModel):
      ViewModelProvider = ViewModelProvider(RiskAcceptanceViewModel::class, factory)

  /**
   * The whole List<Settings.Category> is handed to the factory as given. An empty list is passed
   * through unchanged, because nothing here filters or checks it.
   */
  @Provides
  @IntoSet
  public fun bindSettingsViewModel(factory: (List<Settings.Category>) -> SettingsViewModel):
      AssistedViewModelProvider = AssistedViewModelProvider(SettingsViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindSumSubViewModel(factory: () -> SumSubViewModel): ViewModelProvider =
      ViewModelProvider(SumSubViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindThemeSettingsViewModel(factory: () -> ThemeSettingsViewModel):
      ViewModelProvider = ViewModelProvider(ThemeSettingsViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindUserSessionsViewModel(factory: () -> UserSessionsViewModel):
      ViewModelProvider = ViewModelProvider(UserSessionsViewModel::class, factory)

  @Provides
  @IntoSet
  public fun bindUsernameViewModel(factory: () -> UsernameViewModel): ViewModelProvider =
      ViewModelProvider(UsernameViewModel::class, factory)

  /**
   * This takes a VerificationType and a Verification.Status, in the same order as the credential
   * verification entry. Keep the parameter order aligned with whatever invokes the assisted
   * factory.
   */
  @Provides
  @IntoSet
  public fun bindVerificationViewModel(factory: (VerificationType, Verification.Status) -> VerificationViewModel):
      AssistedViewModelProvider = AssistedViewModelProvider(VerificationViewModel::class, factory)
}
