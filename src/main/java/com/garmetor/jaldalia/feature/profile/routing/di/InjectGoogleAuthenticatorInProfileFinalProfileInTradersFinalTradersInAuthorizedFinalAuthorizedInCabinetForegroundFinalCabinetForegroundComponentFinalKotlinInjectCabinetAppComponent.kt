/*
 * Wires the Google Authenticator flow into a chain of parent components, caching what it builds in
 * a LazyMap keyed by type strings so each entry is created at most once per component instance.
 * The coroutine scope is built first on demand, and both the coordinator and its factory are built
 * with that same scope. View model providers reach four parents up for the event sink and app
 * launcher. Flow view model providers come from the parent's set, passed through
 * parentViewModelProviders.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.GoogleAuthenticatorViewModel
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowCoordinator
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

public class InjectGoogleAuthenticatorInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : GoogleAuthenticatorInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  // Scoped instances are created once and cached under their type key.
  override val _scoped: LazyMap = LazyMap()

  /**
   * Uses two separate cache entries: the outer key holds the factory, and the inner key, the same
   * type with a trailing "?", holds the coordinator provider, so that provider is cached on its
   * own. Both coroutineScope() calls return the cached scope, so the coordinator and the factory
   * run in one scope. A new GoogleAuthenticatorFlowCoordinator is made from each (scope, state)
   * pair passed to the lambda.
   */
  public override fun coordinatorFactory(): CoordinatorFactory<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult> =
      _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState, com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult>") {
        coordinatorFactoryProvider(
          coroutineScope(),
          _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState, com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult>?") {
            provideGoogleAuthenticatorFlowCoordinator(coroutineScope()) { scope, state ->
              GoogleAuthenticatorFlowCoordinator(scope, state)
            }
          },
        )
      }

  /**
   * The first call runs providesGoogleAuthenticatorScopeCoroutineScope and stores the result.
   * Later calls, including those made while building the coordinator factory, get that same
   * instance back.
   */
  public override fun coroutineScope(): CoroutineScope =
      _scoped.get("@FlowCoroutineScope(scope=GoogleAuthenticatorScope)kotlinx.coroutines.CoroutineScope") {
        providesGoogleAuthenticatorScopeCoroutineScope()
      }

  /**
   * Not cached: each call asks the parent for its providers again and passes them through
   * parentViewModelProviders.
   */
  public override fun flowViewModelProviders(): Set<ViewModelProvider> =
      parentViewModelProviders(parentComponent.flowViewModelProviders())

  /**
   * Builds a new one-element set on each call. The lambda creates a new
   * GoogleAuthenticatorViewModel for each credentials value it receives. The event sink and app
   * launcher come from the component four parents up, so every view model made here shares those
   * ancestors' objects.
   */
  public override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
      bindGoogleAuthenticatorViewModel { credentials ->
        GoogleAuthenticatorViewModel(
          flowEvents = parentComponent.parentComponent.parentComponent.parentComponent.eventSink(),
          appLauncher = parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
          credentials = credentials,
        )
      },
  )
}
