/*
 * Supplies the Google Authenticator flow's coordinator factory, coroutine scope and view model
 * providers as a child of the given parent component. The scope and factories are cached in the
 * LazyMap under string keys, so each is made once per instance and the factory shares that scope,
 * while view model sets are rebuilt on every call.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.GoogleAuthenticatorViewModel
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.authorized.routing.di.ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowCoordinator
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

public class InjectGoogleAuthenticatorInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : GoogleAuthenticatorInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  /**
   * Per-instance cache behind every _scoped.get below, so a new component instance gets a fresh
   * scope and fresh factories.
   */
  override val _scoped: LazyMap = LazyMap()

  /**
   * The outer block wraps the inner factory with coordinatorFactoryProvider, and both
   * coroutineScope() calls return the same cached scope.
   */
  override fun coordinatorFactory(): CoordinatorFactory<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult> =
      _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState, com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult>") {
        coordinatorFactoryProvider(coroutineScope(),
            _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState, com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult>?") {
              provideGoogleAuthenticatorFlowCoordinator(coroutineScope()) { scope, state ->
                GoogleAuthenticatorFlowCoordinator(scope, state)
              }
            })
      }

  override fun coroutineScope(): CoroutineScope =
      _scoped.get("@FlowCoroutineScope(scope=GoogleAuthenticatorScope)kotlinx.coroutines.CoroutineScope") {
        providesGoogleAuthenticatorScopeCoroutineScope()
      }

  /**
   * Not cached: each call asks the parent for its flow providers again and passes them through
   * parentViewModelProviders.
   */
  override fun flowViewModelProviders(): Set<ViewModelProvider> =
      parentViewModelProviders(parentComponent.flowViewModelProviders())

  /**
   * Returns a new one-element set each time; the lambda builds a view model for each credentials
   * value, taking eventSink and appLauncher from three parent levels up.
   */
  override fun viewModelProviders(): Set<ViewModelProvider> =
      setOf(bindGoogleAuthenticatorViewModel { credentials: GoogleAuthenticatorCredentials ->
        GoogleAuthenticatorViewModel(
            parentComponent.parentComponent.parentComponent.eventSink(),
            parentComponent.parentComponent.parentComponent.appLauncher(),
            credentials)
      })
}
