/*
 * Gathers the auth-scope bindings for this profile branch in one interface. It extends a
 * ChatsInAuth component factory and five other interfaces, then redeclares their members with
 * kotlin-inject annotations, and every body delegates to the inherited one. Ten view-model
 * factories are each wrapped into a ViewModelProvider and added to one multibound set. The
 * coordinator path runs in order: one coroutine scope tagged for AuthScope feeds
 * provideAuthFlowCoordinator. Its nullable factory and that same scope then feed
 * coordinatorFactoryProvider, which returns a non-null CoordinatorFactory.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import amazon.lastmile.inject.ComGarmetorCommonFeatureAuthDomainDiAuthRoutingModule
import amazon.lastmile.inject.ComGarmetorCommonFeatureAuthDomainDiAuthUiModulegalrkkllij
import amazon.lastmile.inject.ComGarmetorCommonFeatureAuthDomainDiBaseAuthScopeFlowComponent
import amazon.lastmile.inject.ComGarmetorCommonFeatureAuthRoutingDiAuthOtpModule
import amazon.lastmile.inject.ComGarmetorCommonFeatureAuthRoutingDiChatsInAuthFactory
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.auth.routing.AuthFlowCoordinator
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.auth.routing.di.ChatsInAuth
import com.garmetor.common.feature.auth.routing.di.ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

/**
 * AuthScope bindings for the profile branch. Each body is the module's own (super), and this
 * type carries only the kotlin-inject annotations. A class that
 * overrides these methods again replaces the bodies, so edits here don't reach it.
 */
public interface AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged :
    ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent.Factory,
    ComGarmetorCommonFeatureAuthDomainDiAuthUiModulegalrkkllij,
    ComGarmetorCommonFeatureAuthDomainDiAuthRoutingModule,
    ComGarmetorCommonFeatureAuthRoutingDiChatsInAuthFactory,
    ComGarmetorCommonFeatureAuthDomainDiBaseAuthScopeFlowComponent,
    ComGarmetorCommonFeatureAuthRoutingDiAuthOtpModule {
  @Provides
  @IntoSet
  public override
      fun bindCredentialsLoginViewModel(viewModelFactory: () -> CredentialsLoginViewModel): ViewModelProvider = super.bindCredentialsLoginViewModel(viewModelFactory)

  /**
   * Contributes the PIN-set provider to the set. The override adds no logic, only the annotations
   * that make the graph use the inherited body.
   */
  @Provides
  @IntoSet
  public override
      fun bindPinSetViewModel(viewModelFactory: () -> PinSetViewModel): ViewModelProvider = super.bindPinSetViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override
      fun bindPinConfirmViewModel(viewModelFactory: () -> PinConfirmViewModel): ViewModelProvider = super.bindPinConfirmViewModel(viewModelFactory)

  /**
   * Same shape as the other no-argument factories: the lambda is handed to the inherited body,
   * which wraps it into a ViewModelProvider.
   */
  @Provides
  @IntoSet
  public override
      fun bindPinLoginViewModel(viewModelFactory: () -> PinLoginViewModel): ViewModelProvider = super.bindPinLoginViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override fun bindPinChangeViewModel(viewModelFactory: () -> PinChangeViewModel): ViewModelProvider = super.bindPinChangeViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override
      fun bindEmailVerificationViewModel(viewModelFactory: () -> EmailVerificationViewModel):
      ViewModelProvider = super.bindEmailVerificationViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override
      fun bindPasswordRecoveryViewModel(viewModelFactory: () -> PasswordRecoveryViewModel): ViewModelProvider = super.bindPasswordRecoveryViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override
      fun bindSetNewPasswordViewModel(viewModelFactory: () -> SetNewPasswordViewModel): ViewModelProvider = super.bindSetNewPasswordViewModel(viewModelFactory)

  /**
   * Unlike the no-argument factories above, this lambda takes an OtpScheme. The caller that
   * invokes the factory supplies the scheme; it is not resolved from the graph.
   */
  @Provides
  @IntoSet
  public override fun bindChangeEmailViewModel(viewModelFactory: (OtpScheme) -> ChangeEmailViewModel): ViewModelProvider = super.bindChangeEmailViewModel(viewModelFactory)

  /**
   * The AuthProvider argument is likewise passed when the view model is created, so one set entry
   * covers every provider value.
   */
  @Provides
  @IntoSet
  public override
      fun bindLoginProviderViewModel(viewModelFactory: (AuthProvider) -> LoginProviderViewModel):
      ViewModelProvider = super.bindLoginProviderViewModel(viewModelFactory)

  /**
   * Scoped to AuthScope, so the non-null factory is built once per component object and the same
   * instance is returned on every later request. It receives the same coroutine scope that
   * provideAuthFlowCoordinator was given.
   */
  @SingleIn(AuthScope::class)
  @Provides
  public override
      /**
       * Takes the nullable factory from provideAuthFlowCoordinator and must return a non-null one.
       * What happens when the input is null is decided by the auth module.
       */
      fun coordinatorFactoryProvider(@FlowCoroutineScope(AuthScope::class)
      scope: CoroutineScope,
      factory: CoordinatorFactory<AuthFlowState,
      AuthFlowResult>?): CoordinatorFactory<AuthFlowState, AuthFlowResult> = super.coordinatorFactoryProvider(scope, factory)

  public override fun createChatsInAuth(): ChatsInAuth = super.createChatsInAuth()

  /**
   * Both the coordinator lambda and the returned factory are nullable. The result is cached per
   * AuthScope component and is the nullable input that coordinatorFactoryProvider consumes.
   */
  @SingleIn(AuthScope::class)
  @Provides
  public override
      fun provideAuthFlowCoordinator(@FlowCoroutineScope(AuthScope::class)
      scope: CoroutineScope,
      createCoordinator: ((CoroutineScope, AuthFlowState) -> AuthFlowCoordinator)?):
      CoordinatorFactory<AuthFlowState, AuthFlowResult>? = super.provideAuthFlowCoordinator(scope, createCoordinator)

  @FlowCoroutineScope(AuthScope::class)
  @SingleIn(AuthScope::class)
  @Provides
  public override fun providesAuthScopeCoroutineScope(): CoroutineScope = super.providesAuthScopeCoroutineScope()

  @AuthOtp
  @SingleIn(AuthScope::class)
  @Provides
  public override
      fun bindOtpFlowComponent(factory: OtpFlowComponent.Factory, model: LoginModel): OtpFlowComponent = super.bindOtpFlowComponent(factory, model)

  /**
   * Unscoped, so the inherited body runs again on each request for the factory.
   */
  @Provides
  public override fun provideChatsInAuthFactory(): ChatsInAuth.Factory = super.provideChatsInAuthFactory()

  /**
   * The super qualifier names the ChatsInAuthFactory interface's body explicitly. The factory
   * parameter resolves to the graph's ChatsInAuth.Factory binding, such as the one
   * provideChatsInAuthFactory supplies.
   */
  @Provides
  public override fun provideChatsFlowComponent(factory: ChatsInAuth.Factory): ChatsFlowComponent = super<ComGarmetorCommonFeatureAuthRoutingDiChatsInAuthFactory>.provideChatsFlowComponent(factory)
}
