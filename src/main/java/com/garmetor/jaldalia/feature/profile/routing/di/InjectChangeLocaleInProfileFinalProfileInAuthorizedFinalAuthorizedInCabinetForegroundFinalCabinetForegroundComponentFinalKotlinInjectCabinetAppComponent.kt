/*
 * Implements the ChangeLocale component nested under the profile component, caching its scoped
 * bindings in a per-instance LazyMap keyed by type string. The coordinator factory needs the
 * coroutine scope, so the first coordinatorFactory() call also creates and caches the scope. View
 * model providers come in two sets: flow providers are built from the parent's set, and local
 * providers hold the ChangeLocaleViewModel built from ancestor bindings.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import androidx.compose.runtime.internal.StabilityInferred
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState
import com.garmetor.common.feature.locale.change.ui.changelocale.ChangeLocaleViewModel
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.authorized.routing.di.ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

@StabilityInferred(parameters = 1)
public class InjectChangeLocaleInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChangeLocaleInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  /**
   * Each component instance has its own map, so two ChangeLocale components never share a scope or
   * a coordinator factory.
   */
  public override val _scoped: LazyMap = LazyMap()

  /**
   * The first call builds and stores the factory under this key, and later calls on the same
   * component return that stored instance.
   */
  public override fun coordinatorFactory(): CoordinatorFactory<ChangeLocaleFlowState, ChangeLocaleFlowResult> =
      _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState, com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult>") {
      // Going through coroutineScope() rather than building a scope directly means the factory
      // gets the same cached scope as every other consumer.
      this.coordinatorFactoryProvider(this.coroutineScope())
  }

  /**
   * The qualifier in the key keeps this scope apart from any unqualified CoroutineScope entry in
   * the same map.
   */
  public override fun coroutineScope(): CoroutineScope =
      _scoped.get("@FlowCoroutineScope(scope=ChangeLocaleScope)kotlinx.coroutines.CoroutineScope") {
      this.providesChangeLocaleScopeCoroutineScope()
  }

  /**
   * Nothing is stored in _scoped here, so every call asks the parent again and passes its set
   * through parentViewModelProviders.
   */
  public override fun flowViewModelProviders(): Set<ViewModelProvider> =
      this.parentViewModelProviders(this.parentComponent.flowViewModelProviders())

  // The view model takes the activity and the app locale model from the ancestor components.
  public override fun viewModelProviders(): Set<ViewModelProvider> = setOf<ViewModelProvider>(
      this.bindChangeLocaleViewModel {
        // The activity sits three levels up and appLocaleModel four, so adding or removing a level
        // in the component nesting breaks these chains.
        ChangeLocaleViewModel(this.parentComponent.parentComponent.parentComponent.activity,
            this.parentComponent.parentComponent.parentComponent.parentComponent.appLocaleModel())
      })
}
