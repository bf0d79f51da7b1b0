package com.garmetor.common.app.routing.di

import chatsdi.ChatsInAuthFactoryBindings
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.auth.routing.AuthFlowCoordinator
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.auth.routing.di.ChatsInAuth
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
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.di.AuthOtp
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import appdi.AuthInAppBridge
import appdi.AuthInAppFactoryBridge
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import authdi.AuthCoordinatorFactoryBridge
import authdi.AuthInAppProvidersBridge
import authdi.AuthScopeProvider
import authchatsdi.ChatsFlowComponentBridge
import authchatsdi.ChatsInAuthBridge
import authchatsdi.OtpFlowBindings
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// Auth scope component created as a child of the cabinet app component.
@Origin(value = AuthInApp::class)
@SingleIn(AuthScope::class)
@Component
@MergeComponent(scope = AuthScope::class)
public abstract class AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthInApp,
    AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  /**
   * Builds the chats subcomponent with this auth component as its parent.
   */
  public override fun createChatsInAuth(): ChatsInAuth = ChatsInAuthBridge.createChatsInAuth(this)

  /**
   * The ChatsInAuth factory comes from this component, so chats bindings can reach auth-scope
   * bindings.
   */
  @Provides
  public override fun provideChatsInAuthFactory(): ChatsInAuth.Factory =
      ChatsInAuthFactoryBindings.provideChatsInAuthFactory(this)

  /**
   * The chats flow is obtained through the factory above rather than built directly. Both steps
   * must stay in this component.
   */
  @Provides
  public override fun provideChatsFlowComponent(factory: ChatsInAuth.Factory): ChatsFlowComponent =
      ChatsFlowComponentBridge.provideChatsFlowComponent(this, factory)

  /**
   * Overrides the interface's binding and delegates to mergedParentViewModelProviders instead.
   * Only this body applies in this component.
   */
  @MergedViewModels(scope = AuthScope::class)
  @Provides
  public override fun parentViewModelProviders(
    @MergedViewModels(scope = AppFlowScope::class)
    parentViewModelProviders: Set<ViewModelProvider>,
  ): Set<ViewModelProvider> = AuthInAppBridge.mergedParentViewModelProviders(this, parentViewModelProviders)

  @IntoSet
  @Provides
  public override fun bindCredentialsLoginViewModel(provider: () -> CredentialsLoginViewModel):
      ViewModelProvider =
      AuthInAppProvidersBridge.bindCredentialsLoginViewModel(this, provider)

  /**
   * This provider takes an AuthProvider at creation time. A call site must pass one, unlike the
   * no-argument screens.
   */
  @IntoSet
  @Provides
  public override fun bindLoginProviderViewModel(param: (AuthProvider) -> LoginProviderViewModel):
      ViewModelProvider =
      AuthInAppProvidersBridge.bindLoginProviderViewModel(this, param)

  @IntoSet
  @Provides
  public override fun bindSetNewPasswordViewModel(provider: () -> SetNewPasswordViewModel):
      ViewModelProvider =
      AuthInAppProvidersBridge.bindSetNewPasswordViewModel(this, provider)

  @IntoSet
  @Provides
  public override fun bindPasswordRecoveryViewModel(provider: () -> PasswordRecoveryViewModel):
      ViewModelProvider =
      AuthInAppProvidersBridge.bindPasswordRecoveryViewModel(this, provider)

  @IntoSet
  @Provides
  public override fun bindEmailVerificationViewModel(provider: () -> EmailVerificationViewModel):
      ViewModelProvider =
      AuthInAppProvidersBridge.bindEmailVerificationViewModel(this, provider)

  @IntoSet
  @Provides
  public override fun bindPinSetViewModel(provider: () -> PinSetViewModel): ViewModelProvider =
      AuthInAppProvidersBridge.bindPinSetViewModel(this, provider)

  @IntoSet
  @Provides
  public override fun bindPinConfirmViewModel(provider: () -> PinConfirmViewModel): ViewModelProvider =
      AuthInAppProvidersBridge.bindPinConfirmViewModel(this, provider)

  @IntoSet
  @Provides
  public override fun bindPinLoginViewModel(provider: () -> PinLoginViewModel): ViewModelProvider =
      AuthInAppProvidersBridge.bindPinLoginViewModel(this, provider)

  @IntoSet
  @Provides
  public override fun bindPinChangeViewModel(provider: () -> PinChangeViewModel): ViewModelProvider =
      AuthInAppProvidersBridge.bindPinChangeViewModel(this, provider)

  /**
   * Needs an OtpScheme at creation, the same pattern as the AuthProvider binding above.
   */
  @IntoSet
  @Provides
  public override fun bindChangeEmailViewModel(provider: (OtpScheme) -> ChangeEmailViewModel):
      ViewModelProvider =
      AuthInAppProvidersBridge.bindChangeEmailViewModel(this, provider)

  /**
   * Nullable result. It feeds the factory parameter of coordinatorFactoryProvider below, which
   * turns it into a non-null factory. It is held once per AuthScope.
   */
  @SingleIn(AuthScope::class)
  @Provides
  public override fun provideAuthFlowCoordinator(
    @FlowCoroutineScope(scope = AuthScope::class)
    scope: CoroutineScope,
    factory: ((CoroutineScope, AuthFlowState) -> AuthFlowCoordinator)?,
  ): CoordinatorFactory<AuthFlowState, AuthFlowResult>? =
      AuthCoordinatorFactoryBridge.provideAuthFlowCoordinator(this, scope, factory)

  /**
   * Overrides the interface default with AuthScopeProvider. Both coordinator bindings share the
   * scope from providesAuthScopeCoroutineScope.
   */
  @SingleIn(AuthScope::class)
  @Provides
  override fun coordinatorFactoryProvider(
      @FlowCoroutineScope(scope = AuthScope::class)
      scope: CoroutineScope,
      factory: CoordinatorFactory<AuthFlowState, AuthFlowResult>?):
      CoordinatorFactory<AuthFlowState, AuthFlowResult> =
      AuthScopeProvider.coordinatorFactoryProvider(this, scope, factory)

  @AuthOtp
  @SingleIn(AuthScope::class)
  @Provides
  public override fun bindOtpFlowComponent(factory: OtpFlowComponent.Factory, model: LoginModel):
      OtpFlowComponent = OtpFlowBindings.bindOtpFlowComponent(this, factory, model)

  /**
   * Overrides the interface default. Any change here also changes the scope that both coordinator
   * providers receive.
   */
  @FlowCoroutineScope(scope = AuthScope::class)
  @SingleIn(AuthScope::class)
  @Provides
  override fun providesAuthScopeCoroutineScope(): CoroutineScope =
      AuthScopeProvider.providesAuthScopeCoroutineScope(this)

  /**
   * Overrides both factory members, so creating AuthInApp and providing AuthFlowComponent go
   * through the factory bridge.
   */
  public interface Factory : AuthInApp.Factory {
    override fun createAuthInApp(): AuthInApp = AuthInAppFactoryBridge.createAuthInApp(this)

    @Provides
    override fun provideAuthFlowComponent(factory: AuthInApp.Factory): AuthFlowComponent =
        AuthInAppFactoryBridge.provideAuthFlowComponent(this, factory)
  }
}
