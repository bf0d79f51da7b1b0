/*
 * Wires the locale-change flow under the profile-in-traders component. The coordinator factory and
 * the coroutine scope are each created once per instance through a keyed cache, and the factory is
 * given that same cached scope. View-model providers merge the parent chain's flow providers with
 * a one-element set for the locale screen.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState
import com.garmetor.common.feature.locale.change.ui.changelocale.ChangeLocaleViewModel
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent


import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

public class InjectChangeLocaleInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChangeLocaleInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
  ScopedComponent {
  /**
   * Each instance owns its own map, so scoped objects are not shared with other instances of this
   * component.
   */
  override val _scoped: LazyMap = LazyMap()

  override fun coordinatorFactory(): CoordinatorFactory<ChangeLocaleFlowState, ChangeLocaleFlowResult> =
    _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState, com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult>") {
      // Uses coroutineScope() rather than a fresh scope, so the factory and direct callers share
      // one scope.
      coordinatorFactoryProvider(coroutineScope())
    }

  override fun coroutineScope(): CoroutineScope =
    _scoped.get("@FlowCoroutineScope(scope=ChangeLocaleScope)kotlinx.coroutines.CoroutineScope") {
      providesChangeLocaleScopeCoroutineScope()
    }

  override fun flowViewModelProviders(): Set<ViewModelProvider> =
    parentViewModelProviders(parentComponent.flowViewModelProviders())

  /**
   * A fresh set is returned on every call. The lambda resolves its arguments only when invoked:
   * the activity four parent levels up and appLocaleModel() five levels up.
   */
  override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
    bindChangeLocaleViewModel {
      ChangeLocaleViewModel(
        parentComponent.parentComponent.parentComponent.parentComponent.activity,
        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appLocaleModel(),
      )
    },
  )
}
