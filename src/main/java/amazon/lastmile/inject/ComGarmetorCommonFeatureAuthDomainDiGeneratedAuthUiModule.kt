/*
 * Adds each auth screen's view model to the Set<ViewModelProvider> multibinding, ten entries in
 * all. Each one passes an injected factory function to GeneratedAuthUiModule's own body. Function0
 * factories build a view model from graph dependencies alone. The two Function1 factories leave
 * one argument, an OtpScheme or an AuthProvider, for the caller to pass at creation time. Adding a
 * screen takes one more IntoSet method of the same shape.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.domain.di.GeneratedAuthUiModule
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
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = GeneratedAuthUiModule::class)
interface ComGarmetorCommonFeatureAuthDomainDiGeneratedAuthUiModule : GeneratedAuthUiModule {
  /**
   * IntoSet lets all ten methods return ViewModelProvider without clashing as duplicate bindings.
   * The Function1 parameter is kotlin-inject function injection: the graph fills the view model's
   * other dependencies, and the OtpScheme passed on invocation supplies the rest.
   */
  @Provides
  @IntoSet
  override fun bindChangeEmailViewModel(viewModelFactory: Function1<OtpScheme, ChangeEmailViewModel>): ViewModelProvider = super.bindChangeEmailViewModel(viewModelFactory)
  
  /**
   * Function0<T> is the same type as () -> T, so this factory takes no arguments and every
   * dependency comes from the graph.
   */
  @Provides
  @IntoSet
  override fun bindCredentialsLoginViewModel(viewModelFactory: Function0<CredentialsLoginViewModel>): ViewModelProvider = super.bindCredentialsLoginViewModel(viewModelFactory)
  
  @Provides
  @IntoSet
  override fun bindEmailVerificationViewModel(viewModelFactory: Function0<EmailVerificationViewModel>): ViewModelProvider = super.bindEmailVerificationViewModel(viewModelFactory)
  
  /**
   * Like ChangeEmailViewModel, this screen needs a caller value, here the AuthProvider passed when
   * the factory is invoked.
   */
  @Provides
  @IntoSet
  override fun bindLoginProviderViewModel(viewModelFactory: Function1<AuthProvider, LoginProviderViewModel>): ViewModelProvider = super.bindLoginProviderViewModel(viewModelFactory)
  
  @Provides
  @IntoSet
  override fun bindPasswordRecoveryViewModel(viewModelFactory: Function0<PasswordRecoveryViewModel>): ViewModelProvider = super.bindPasswordRecoveryViewModel(viewModelFactory)
  
  @Provides
  @IntoSet
  override fun bindPinChangeViewModel(viewModelFactory: Function0<PinChangeViewModel>): ViewModelProvider = super.bindPinChangeViewModel(viewModelFactory)
  
  @Provides
  @IntoSet
  override fun bindPinConfirmViewModel(viewModelFactory: Function0<PinConfirmViewModel>): ViewModelProvider = super.bindPinConfirmViewModel(viewModelFactory)
  
  @Provides
  @IntoSet
  override fun bindPinLoginViewModel(viewModelFactory: Function0<PinLoginViewModel>): ViewModelProvider = super.bindPinLoginViewModel(viewModelFactory)
  
  @Provides
  @IntoSet
  override fun bindPinSetViewModel(viewModelFactory: Function0<PinSetViewModel>): ViewModelProvider = super.bindPinSetViewModel(viewModelFactory)
  
  /**
   * None of these bindings carries a scope annotation.
   */
  @Provides
  @IntoSet
  override fun bindSetNewPasswordViewModel(viewModelFactory: Function0<SetNewPasswordViewModel>): ViewModelProvider = super.bindSetNewPasswordViewModel(viewModelFactory)
}
