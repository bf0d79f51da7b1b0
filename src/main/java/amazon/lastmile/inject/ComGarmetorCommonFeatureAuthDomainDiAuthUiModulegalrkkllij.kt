/*
 * Registers the authentication screens' view models by overriding every AuthUiModule binding as a
 * @Provides @IntoSet function that calls the matching default body in AuthUiModule. kotlin-inject
 * supplies each factory lambda. Nine of the ten results join the Set of ViewModelProvider, and the
 * LoginProviderViewModel binding joins the Set of AssistedViewModelProvider. Each super call needs
 * AuthUiModule to keep a non-abstract body for that method, otherwise this interface stops
 * compiling.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.auth.domain.di.AuthUiModule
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
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AuthUiModule::class)
interface ComGarmetorCommonFeatureAuthDomainDiAuthUiModulegalrkkllij : AuthUiModule {


  /**
   * The factory needs an OtpScheme for every ChangeEmailViewModel it creates, and the provider
   * returned here joins the ViewModelProvider set.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindChangeEmailViewModel(impl: (OtpScheme) -> ChangeEmailViewModel): ViewModelProvider = super.bindChangeEmailViewModel(impl)
  
  /**
   * The lambda takes no argument, so every dependency of CredentialsLoginViewModel must be
   * resolvable from the component graph.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindCredentialsLoginViewModel(impl: () -> CredentialsLoginViewModel): ViewModelProvider
      = super.bindCredentialsLoginViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindEmailVerificationViewModel(impl: () -> EmailVerificationViewModel): ViewModelProvider = super.bindEmailVerificationViewModel(impl)
  
  /**
   * This is the only assisted binding in the module: the caller passes an AuthProvider when the
   * view model is created, and the provider goes into the AssistedViewModelProvider set rather
   * than the ViewModelProvider one.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindLoginProviderViewModel(impl: (AuthProvider) -> LoginProviderViewModel): AssistedViewModelProvider = super.bindLoginProviderViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindPasswordRecoveryViewModel(impl: () -> PasswordRecoveryViewModel): ViewModelProvider = super.bindPasswordRecoveryViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindPinChangeViewModel(impl: () -> PinChangeViewModel): ViewModelProvider = super.bindPinChangeViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindPinConfirmViewModel(impl: () -> PinConfirmViewModel): ViewModelProvider = super.bindPinConfirmViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindPinLoginViewModel(impl: () -> PinLoginViewModel): ViewModelProvider = super.bindPinLoginViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindPinSetViewModel(impl: () -> PinSetViewModel): ViewModelProvider = super.bindPinSetViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindSetNewPasswordViewModel(impl: () -> SetNewPasswordViewModel): ViewModelProvider = super.bindSetNewPasswordViewModel(impl)
  }
