/*
 * Registers the auth screen view models into a multibound set of ViewModelProvider entries, each
 * pairing a view model class with the factory the graph injects for it. Most factories take no
 * arguments, but the login provider and change email factories need an AuthProvider or OtpScheme,
 * so whoever invokes them must supply that value.
 */
package com.garmetor.common.feature.auth.domain.di

import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailViewModel
import com.garmetor.common.feature.auth.ui.screen.password.recovery.PasswordRecoveryViewModel
import com.garmetor.common.feature.auth.ui.screen.password.set.SetNewPasswordViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.confirm.PinConfirmViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetViewModel
import com.garmetor.common.feature.auth.ui.screen.provider.LoginProviderViewModel
import com.garmetor.common.feature.auth.ui.screen.validation.EmailVerificationViewModel
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Contributed to AuthScope, so these entries are merged only into graphs built for that scope.
 */
@ContributesTo(AuthScope::class)
interface AuthUiModule {
  @Provides
  @IntoSet
  fun bindCredentialsLoginViewModel(
    factory: () -> CredentialsLoginViewModel,
  ): ViewModelProvider = ViewModelProvider(CredentialsLoginViewModel::class, factory)

  @Provides
  @IntoSet
  fun bindEmailVerificationViewModel(
    factory: () -> EmailVerificationViewModel,
  ): ViewModelProvider = ViewModelProvider(EmailVerificationViewModel::class, factory)

  /**
   * The factory takes an AuthProvider, so this view model cannot be built without one being passed
   * in.
   */
  @Provides
  @IntoSet
  fun bindLoginProviderViewModel(
    factory: (AuthProvider) -> LoginProviderViewModel,
  ): ViewModelProvider = ViewModelProvider(LoginProviderViewModel::class, factory)

  @Provides
  @IntoSet
  fun bindPinSetViewModel(
    factory: () -> PinSetViewModel,
  ): ViewModelProvider = ViewModelProvider(PinSetViewModel::class, factory)

  @Provides
  @IntoSet
  fun bindPinConfirmViewModel(
    factory: () -> PinConfirmViewModel,
  ): ViewModelProvider = ViewModelProvider(PinConfirmViewModel::class, factory)

  @Provides
  @IntoSet
  fun bindPinLoginViewModel(
    factory: () -> PinLoginViewModel,
  ): ViewModelProvider = ViewModelProvider(PinLoginViewModel::class, factory)

  @Provides
  @IntoSet
  fun bindPinChangeViewModel(
    factory: () -> PinChangeViewModel,
  ): ViewModelProvider = ViewModelProvider(PinChangeViewModel::class, factory)

  @Provides
  @IntoSet
  fun bindPasswordRecoveryViewModel(
    factory: () -> PasswordRecoveryViewModel,
  ): ViewModelProvider = ViewModelProvider(PasswordRecoveryViewModel::class, factory)

  /**
   * Takes an OtpScheme argument, just as the login provider entry takes an AuthProvider.
   */
  @Provides
  @IntoSet
  fun bindChangeEmailViewModel(
    factory: (OtpScheme) -> ChangeEmailViewModel,
  ): ViewModelProvider = ViewModelProvider(ChangeEmailViewModel::class, factory)

  /**
   * Last of ten set entries; a new screen needs one more method of this same shape.
   */
  @Provides
  @IntoSet
  fun bindSetNewPasswordViewModel(
    factory: () -> SetNewPasswordViewModel,
  ): ViewModelProvider = ViewModelProvider(SetNewPasswordViewModel::class, factory)
}
