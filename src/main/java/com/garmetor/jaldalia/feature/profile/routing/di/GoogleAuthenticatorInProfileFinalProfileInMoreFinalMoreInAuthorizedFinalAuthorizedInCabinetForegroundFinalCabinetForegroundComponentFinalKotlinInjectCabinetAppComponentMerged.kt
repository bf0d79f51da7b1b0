/*
 * Gathers the Google Authenticator view model, coroutine scope and coordinator providers for the
 * component in the preceding file, which implements this interface. Every override forwards to
 * super, so the logic stays in the three inherited interfaces while the annotations here tell
 * kotlin-inject what to bind, qualify and cache. The flow scope goes into the nullable coordinator
 * factory, and that result goes into the non-null factory that other code injects.
 */
package com.garmetor.jaldalia.feature.profile.routing.di


import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorScope
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.GoogleAuthenticatorViewModel
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowCoordinator
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState

import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

/**
 * Has the same members as the ProfileInAuthorized interface at the top of the document, so a
 * change to the inherited signatures has to be mirrored in both.
 */
interface GoogleAuthenticatorInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged :
    amazon.lastmile.inject.ComGarmetorCommonFeatureGoogleauthenticatorDomainDiBaseGoogleAuthenticatorScopeFlowComponent,
    amazon.lastmile.inject.ComGarmetorCommonFeatureGoogleauthenticatorDomainDiGoogleAuthenticatorUiModuleckexzlaoad,
    amazon.lastmile.inject.ComGarmetorCommonFeatureGoogleauthenticatorDomainDiGoogleAuthenticatorRoutingModule {

  @IntoSet
  @Provides
  override fun bindGoogleAuthenticatorViewModel(
    `value`: (GoogleAuthenticatorCredentials) -> GoogleAuthenticatorViewModel,
  ): ViewModelProvider = super.bindGoogleAuthenticatorViewModel(`value`)

  @SingleIn(GoogleAuthenticatorScope::class)
  @Provides
  override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(scope = GoogleAuthenticatorScope::class) scope: CoroutineScope,
    flowCoordinatorFactory: `CoordinatorFactory`<GoogleAuthenticatorFlowState,
      GoogleAuthenticatorFlowResult>?,
  ): `CoordinatorFactory`<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult> = super.coordinatorFactoryProvider(scope, flowCoordinatorFactory)

  /**
   * The factory lambda builds a GoogleAuthenticatorFlowCoordinator from a coroutine scope and a
   * GoogleAuthenticatorFlowState.
   */
  @SingleIn(GoogleAuthenticatorScope::class)
  @Provides
  override fun provideGoogleAuthenticatorFlowCoordinator(
    @FlowCoroutineScope(scope = GoogleAuthenticatorScope::class) scope: CoroutineScope,
    factory: ((CoroutineScope, GoogleAuthenticatorFlowState) -> GoogleAuthenticatorFlowCoordinator)?,
  ): `CoordinatorFactory`<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult>? = super.provideGoogleAuthenticatorFlowCoordinator(scope, factory)

  /**
   * Provides the qualified scope that both coordinator providers request. Because it is scoped,
   * both receive the same CoroutineScope object within one component.
   */
  @FlowCoroutineScope(scope = GoogleAuthenticatorScope::class)
  @SingleIn(GoogleAuthenticatorScope::class)
  @Provides
  override fun providesGoogleAuthenticatorScopeCoroutineScope(): CoroutineScope = super.providesGoogleAuthenticatorScopeCoroutineScope()
}
