/*
 * Wires the locale-change flow under the profile-in-more component. The coordinator factory and
 * the coroutine scope are each built once per instance through a cache, and the factory receives
 * that same cached scope. View-model providers combine the parent chain's flow providers with a
 * one-element set for the locale screen.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState
import com.garmetor.common.feature.locale.change.ui.changelocale.ChangeLocaleViewModel
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.more.routing.di.ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent


import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

public class InjectChangeLocaleInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChangeLocaleInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
  ScopedComponent {
  /**
   * Held per instance, so scoped values are not shared across sibling instances of this component.
   */
  override val _scoped: LazyMap = LazyMap()

  override fun coordinatorFactory(): CoordinatorFactory<ChangeLocaleFlowState, ChangeLocaleFlowResult> =
    _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState, com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult>") {
      // Goes through coroutineScope(), so the factory shares the one cached scope instead of
      // creating another.
      coordinatorFactoryProvider(coroutineScope())
    }

  override fun coroutineScope(): CoroutineScope =
    _scoped.get("@FlowCoroutineScope(scope=ChangeLocaleScope)kotlinx.coroutines.CoroutineScope") {
      providesChangeLocaleScopeCoroutineScope()
    }

  override fun flowViewModelProviders(): Set<ViewModelProvider> =
    parentViewModelProviders(parentComponent.flowViewModelProviders())

  /**
   * A new set is built on each call. The lambda reads its arguments only when run: the activity
   * from four parent levels up and appLocaleModel() from five levels up.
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
