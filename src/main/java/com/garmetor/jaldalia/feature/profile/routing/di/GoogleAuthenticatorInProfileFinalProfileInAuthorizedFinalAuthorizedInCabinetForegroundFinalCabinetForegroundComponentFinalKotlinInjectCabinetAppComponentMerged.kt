/*
 * Gathers the Google Authenticator bindings from three inherited interfaces and restates each
 * provider with its injection annotations, while every body just calls super so the logic stays in
 * those parents. The flow coroutine scope feeds provideGoogleAuthenticatorFlowCoordinator. Its
 * nullable CoordinatorFactory then feeds coordinatorFactoryProvider, which returns the non-null
 * factory. The view model builder joins a ViewModelProvider set. A component that inherits this
 * and carries @SingleIn(GoogleAuthenticatorScope::class) keeps one scope and one of each factory
 * per instance.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import amazon.lastmile.inject.ComGarmetorCommonFeatureGoogleauthenticatorDomainDiBaseGoogleAuthenticatorScopeFlowComponent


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
 * The inherited interfaces hold the real provider bodies, so a signature change there has to be
 * matched by each override below.
 */
interface GoogleAuthenticatorInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged :
  ComGarmetorCommonFeatureGoogleauthenticatorDomainDiBaseGoogleAuthenticatorScopeFlowComponent,
  amazon.lastmile.inject.ComGarmetorCommonFeatureGoogleauthenticatorDomainDiGoogleAuthenticatorUiModuleckexzlaoad,
  amazon.lastmile.inject.ComGarmetorCommonFeatureGoogleauthenticatorDomainDiGoogleAuthenticatorRoutingModule {

  /**
   * The function-typed parameter lets kotlin-inject supply a builder that takes credentials when
   * invoked, so one ViewModelProvider joins the multibound set before any view model exists.
   */
  @IntoSet
  @Provides
  override fun bindGoogleAuthenticatorViewModel(
    `value`: (GoogleAuthenticatorCredentials) -> GoogleAuthenticatorViewModel,
  ): ViewModelProvider = super.bindGoogleAuthenticatorViewModel(`value`)

  /**
   * Consumes the nullable factory from provideGoogleAuthenticatorFlowCoordinator. kotlin-inject
   * keys nullable and non-null types apart, so the two CoordinatorFactory providers do not
   * collide.
   */
  @SingleIn(GoogleAuthenticatorScope::class)
  @Provides
  override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(scope = GoogleAuthenticatorScope::class) scope: CoroutineScope,
    flowCoordinatorFactory: `CoordinatorFactory`<GoogleAuthenticatorFlowState,
      GoogleAuthenticatorFlowResult>?,
  ): `CoordinatorFactory`<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult> = super.coordinatorFactoryProvider(scope, flowCoordinatorFactory)

  /**
   * Gets a builder taking a coroutine scope and a flow state, plus the same qualified scope that
   * coordinatorFactoryProvider receives.
   */
  @SingleIn(GoogleAuthenticatorScope::class)
  @Provides
  override fun provideGoogleAuthenticatorFlowCoordinator(
    @FlowCoroutineScope(scope = GoogleAuthenticatorScope::class) scope: CoroutineScope,
    factory: ((CoroutineScope, GoogleAuthenticatorFlowState) -> GoogleAuthenticatorFlowCoordinator)?,
  ): `CoordinatorFactory`<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult>? = super.provideGoogleAuthenticatorFlowCoordinator(scope, factory)

  @FlowCoroutineScope(scope = GoogleAuthenticatorScope::class)
  @SingleIn(GoogleAuthenticatorScope::class)
  @Provides
  override fun providesGoogleAuthenticatorScopeCoroutineScope(): CoroutineScope = super.providesGoogleAuthenticatorScopeCoroutineScope()
}
