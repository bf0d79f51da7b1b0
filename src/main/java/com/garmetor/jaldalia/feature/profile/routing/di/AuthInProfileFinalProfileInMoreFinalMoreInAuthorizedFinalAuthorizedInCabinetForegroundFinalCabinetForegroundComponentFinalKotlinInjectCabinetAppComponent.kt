/*
 * Declares the concrete AuthScope kotlin-inject component. Its parent is the ProfileInMore
 * component passed to the constructor, so every binding of that parent is visible here. It
 * re-annotates the inherited auth bindings (ten view-model factories collected into one set, the
 * coroutine scope, the coordinator factories, and the OTP and chats components), and each body
 * delegates to a supertype. Two members do more than delegate: createChatsInAuth builds a
 * ChatsInAuth child component with this component as its parent, and the nested Factory builds
 * this component from a ProfileInMore parent. The profile scope's view-model set is also passed
 * through as the auth scope's set.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.auth.routing.di.create
import com.garmetor.common.feature.auth.routing.di.ChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.routing.di.ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(AuthScope::class)
@MergeComponent(AuthScope::class)
@Component
@Origin(value = AuthInProfile::class)
public abstract class AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthInProfile,
    AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  /**
   * The view-model overrides repeat the supertypes' annotations and only call super. Any change to
   * how a provider is built must therefore be made in the body they delegate to.
   */
  @Provides
  @IntoSet
  public override fun bindCredentialsLoginViewModel(viewModelFactory: () -> CredentialsLoginViewModel):
      ViewModelProvider = super.bindCredentialsLoginViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override fun bindPinSetViewModel(viewModelFactory: () -> PinSetViewModel): ViewModelProvider = super.bindPinSetViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override fun bindPinConfirmViewModel(viewModelFactory: () -> PinConfirmViewModel): ViewModelProvider = super.bindPinConfirmViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override fun bindPinLoginViewModel(viewModelFactory: () -> PinLoginViewModel): ViewModelProvider = super.bindPinLoginViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override fun bindPinChangeViewModel(viewModelFactory: () -> PinChangeViewModel): ViewModelProvider = super.bindPinChangeViewModel(viewModelFactory)

  /**
   * Adds the email-verification provider to the same set as the others, built lazily from the
   * injected lambda.
   */
  @Provides
  @IntoSet
  public override
      fun bindEmailVerificationViewModel(viewModelFactory: () -> EmailVerificationViewModel): ViewModelProvider = super.bindEmailVerificationViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override
      fun bindPasswordRecoveryViewModel(viewModelFactory: () -> PasswordRecoveryViewModel): ViewModelProvider = super.bindPasswordRecoveryViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override
      fun bindSetNewPasswordViewModel(viewModelFactory: () -> SetNewPasswordViewModel): ViewModelProvider = super.bindSetNewPasswordViewModel(viewModelFactory)

  /**
   * The OtpScheme argument is supplied when the view model is created, not looked up in the graph.
   */
  @Provides
  @IntoSet
  public override fun bindChangeEmailViewModel(viewModelFactory: (OtpScheme) -> ChangeEmailViewModel):
      ViewModelProvider = super.bindChangeEmailViewModel(viewModelFactory)

  @Provides
  @IntoSet
  public override fun bindLoginProviderViewModel(viewModelFactory: (AuthProvider) -> LoginProviderViewModel):
      ViewModelProvider = super.bindLoginProviderViewModel(viewModelFactory)

  /**
   * Cached once per component and fed the same scope as provideAuthFlowCoordinator.
   */
  @SingleIn(AuthScope::class)
  @Provides
  public override
      /**
       * The super<AuthInProfile> qualifier takes AuthInProfile's body by name.
       */
      fun coordinatorFactoryProvider(@FlowCoroutineScope(AuthScope::class)
      scope: CoroutineScope,
      factory: CoordinatorFactory<AuthFlowState,
      AuthFlowResult>?): CoordinatorFactory<AuthFlowState, AuthFlowResult> = super<AuthInProfile>.coordinatorFactoryProvider(scope, factory)

  /**
   * Each call builds a new ChatsInAuth child component with this component as its parent, so the
   * child sees every AuthScope binding here. The cast is to this class's own type and cannot fail.
   */
  public override fun createChatsInAuth(): ChatsInAuth =
      ChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)

  @SingleIn(AuthScope::class)
  @Provides
  public override
      /**
       * Produces the nullable factory that coordinatorFactoryProvider turns into a non-null one.
       * Both receive the single scope from providesAuthScopeCoroutineScope.
       */
      fun provideAuthFlowCoordinator(@FlowCoroutineScope(AuthScope::class)
      scope: CoroutineScope,
      createCoordinator: ((CoroutineScope, AuthFlowState) -> AuthFlowCoordinator)?):
      CoordinatorFactory<AuthFlowState, AuthFlowResult>? = super.provideAuthFlowCoordinator(scope, createCoordinator)

  @AuthOtp
  @SingleIn(AuthScope::class)
  @Provides
  public override fun bindOtpFlowComponent(factory: OtpFlowComponent.Factory, model: LoginModel):
      OtpFlowComponent = super.bindOtpFlowComponent(factory, model)

  @FlowCoroutineScope(AuthScope::class)
  @SingleIn(AuthScope::class)
  @Provides
  public override fun providesAuthScopeCoroutineScope(): CoroutineScope = super<AuthInProfile>.providesAuthScopeCoroutineScope()

  /**
   * Unscoped: the inherited body runs again for each injection of the factory.
   */
  @Provides
  public override fun provideChatsInAuthFactory(): ChatsInAuth.Factory = super.provideChatsInAuthFactory()

  /**
   * Resolves its parameter from the ChatsInAuth.Factory binding, such as
   * provideChatsInAuthFactory.
   */
  @Provides
  public override fun provideChatsFlowComponent(factory: ChatsInAuth.Factory): ChatsFlowComponent = super.provideChatsFlowComponent(factory)

  /**
   * Provides the auth scope's merged view models from the profile scope's set.
   */
  @MergedViewModels(scope = AuthScope::class)
  @Provides
  public override
      /**
       * The parameter and the result carry MergedViewModels with different scopes, ProfileScope in
       * and AuthScope out, so the result is a separate binding from the set it reads.
       */
      fun parentViewModelProviders(@MergedViewModels(scope = ProfileScope::class)
      providers: Set<ViewModelProvider>): Set<ViewModelProvider> = super.parentViewModelProviders(providers)

  /**
   * Lets a ProfileInMore component create this auth component through the AuthInProfile.Factory
   * contract.
   */
  public interface Factory :
      AuthInProfile.Factory {
    // The cast assumes the implementor is the ProfileInMore component; any other
    // AuthInProfile.Factory implementor throws ClassCastException here. Each call returns a new
    // component, so AuthScope singletons are not shared between calls.
    public override fun createAuthInProfile(): AuthInProfile =
        AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)

  }
}
