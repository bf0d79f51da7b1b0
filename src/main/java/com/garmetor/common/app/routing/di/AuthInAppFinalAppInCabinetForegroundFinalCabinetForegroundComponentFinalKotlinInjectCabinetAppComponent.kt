/*
 * Concrete kotlin-inject component for AuthScope, created with the cabinet app component as its
 * parent and implementing both AuthInApp and the merged interface of AuthScope contributions.
 * Almost every member re-declares a provider with its annotations and forwards to the merged
 * interface's body through a qualified super call; parentViewModelProviders forwards to AuthInApp
 * instead. Together they form the scope's view-model set, one shared coroutine scope, a two-step
 * coordinator factory chain, and the chats and OTP child components. The nested Factory is how the
 * parent builds it: it calls createAuthInApp and passes itself in.
 */
package com.garmetor.common.app.routing.di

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
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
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
   * Forwarded unchanged; the qualified super names which supertype's body runs, which keeps the
   * override unambiguous when a member is inherited from more than one supertype.
   */
  public override fun createChatsInAuth(): ChatsInAuth = super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.createChatsInAuth()

  /**
   * Supplies the factory that provideChatsFlowComponent below takes as its argument.
   */
  @Provides
  public override fun provideChatsInAuthFactory(): ChatsInAuth.Factory =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.provideChatsInAuthFactory()

  /**
   * Consumes the factory from the provider above, so ChatsFlowComponent inside the auth scope is
   * built through ChatsInAuth.Factory.
   */
  @Provides
  public override fun provideChatsFlowComponent(factory: ChatsInAuth.Factory): ChatsFlowComponent =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.provideChatsFlowComponent(factory)

  /**
   * The interface's binding: this scope's view models joined with the parent's.
   */
  @MergedViewModels(scope = AuthScope::class)
  @Provides
  public override fun parentViewModelProviders(
    @MergedViewModels(scope = AppFlowScope::class)
    parentViewModelProviders: Set<ViewModelProvider>,
  ): Set<ViewModelProvider> = super<AuthInApp>.parentViewModelProviders(parentViewModelProviders)

  /**
   * Each bind method adds one ViewModelProvider to the AuthScope set. A () -> parameter is a
   * kotlin-inject function binding, so the view model is constructed only when the lambda is
   * invoked, not when the set is assembled.
   */
  @IntoSet
  @Provides
  public override fun bindCredentialsLoginViewModel(provider: () -> CredentialsLoginViewModel):
      ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindCredentialsLoginViewModel(provider)

  /**
   * The caller supplies the lambda's AuthProvider argument at creation time, and the component
   * fills in every other constructor dependency.
   */
  @IntoSet
  @Provides
  public override fun bindLoginProviderViewModel(param: (AuthProvider) -> LoginProviderViewModel):
      ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindLoginProviderViewModel(param)

  @IntoSet
  @Provides
  public override fun bindSetNewPasswordViewModel(provider: () -> SetNewPasswordViewModel):
      ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindSetNewPasswordViewModel(provider)

  @IntoSet
  @Provides
  public override fun bindPasswordRecoveryViewModel(provider: () -> PasswordRecoveryViewModel):
      ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindPasswordRecoveryViewModel(provider)

  @IntoSet
  @Provides
  public override fun bindEmailVerificationViewModel(provider: () -> EmailVerificationViewModel):
      ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindEmailVerificationViewModel(provider)

  /**
   * The four pin screens each contribute a separate entry, so removing one of these methods
   * removes only that view model from the set.
   */
  @IntoSet
  @Provides
  public override fun bindPinSetViewModel(provider: () -> PinSetViewModel): ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindPinSetViewModel(provider)

  @IntoSet
  @Provides
  public override fun bindPinConfirmViewModel(provider: () -> PinConfirmViewModel): ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindPinConfirmViewModel(provider)

  @IntoSet
  @Provides
  public override fun bindPinLoginViewModel(provider: () -> PinLoginViewModel): ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindPinLoginViewModel(provider)

  @IntoSet
  @Provides
  public override fun bindPinChangeViewModel(provider: () -> PinChangeViewModel): ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindPinChangeViewModel(provider)

  /**
   * Same pattern as the login-provider binding, except that the caller passes an OtpScheme.
   */
  @IntoSet
  @Provides
  public override fun bindChangeEmailViewModel(provider: (OtpScheme) -> ChangeEmailViewModel):
      ViewModelProvider =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindChangeEmailViewModel(provider)

  /**
   * One nullable coordinator factory per auth component. It is built from the shared AuthScope
   * coroutine scope and a nullable function that creates an AuthFlowCoordinator from a scope and a
   * state. Its result is what coordinatorFactoryProvider receives as factory.
   */
  @SingleIn(AuthScope::class)
  @Provides
  public override fun provideAuthFlowCoordinator(
    @FlowCoroutineScope(scope = AuthScope::class)
    scope: CoroutineScope,
    factory: ((CoroutineScope, AuthFlowState) -> AuthFlowCoordinator)?,
  ): CoordinatorFactory<AuthFlowState, AuthFlowResult>? =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.provideAuthFlowCoordinator(scope, factory)

  /**
   * Both coordinator bindings share the scope from providesAuthScopeCoroutineScope.
   */
  @SingleIn(AuthScope::class)
  @Provides
  override fun coordinatorFactoryProvider(
      @FlowCoroutineScope(scope = AuthScope::class)
      scope: CoroutineScope,
      factory: CoordinatorFactory<AuthFlowState, AuthFlowResult>?):
      CoordinatorFactory<AuthFlowState, AuthFlowResult> =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.coordinatorFactoryProvider(scope, factory)

  @AuthOtp
  @SingleIn(AuthScope::class)
  @Provides
  public override fun bindOtpFlowComponent(factory: OtpFlowComponent.Factory, model: LoginModel):
      OtpFlowComponent = super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.bindOtpFlowComponent(factory, model)

  /**
   * Singleton per component instance: both coordinator providers, and any other AuthScope consumer
   * asking with this qualifier, get the same CoroutineScope. A new auth component gets a new one.
   */
  @FlowCoroutineScope(scope = AuthScope::class)
  @SingleIn(AuthScope::class)
  @Provides
  override fun providesAuthScopeCoroutineScope(): CoroutineScope =
      super<AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.providesAuthScopeCoroutineScope()

  /**
   * Implemented by the parent component, which passes itself in as the parent.
   */
  public interface Factory : AuthInApp.Factory {
    // The cast requires that the object implementing Factory is the cabinet app component; any
    // other implementer fails here with ClassCastException. The generated create extension takes
    // that parent as the constructor's only argument.
    override fun createAuthInApp(): AuthInApp = AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
        this as AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
    )

  }
}
