/*
 * Adds one ViewModelProvider for each debug screen view model to a set in the debug flow scope.
 * Each provider pairs the view model's class with a lambda that builds it.
 */
package com.garmetor.common.debug.di

import com.garmetor.common.debug.environment.EnvironmentsViewModel
import com.garmetor.common.debug.features.FeaturesViewModel
import com.garmetor.common.debug.main.MainDebugViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(scope = com.garmetor.common.debug.di.DebugFlowScope::class)
interface DebugFlowUiModule {
  /**
   * The factory is handed over without being called here. The class is the key. IntoSet makes this
   * entry join the others in the set instead of replacing them.
   */
  @IntoSet
  @Provides
  fun bindMainDebugViewModel(factory: () -> MainDebugViewModel): ViewModelProvider = ViewModelProvider(MainDebugViewModel::class, factory)

  @IntoSet
  @Provides
  fun bindFeaturesViewModel(factory: () -> FeaturesViewModel): ViewModelProvider = ViewModelProvider(FeaturesViewModel::class, factory)

  @IntoSet
  @Provides
  fun bindEnvironmentsViewModel(factory: () -> EnvironmentsViewModel): ViewModelProvider = ViewModelProvider(EnvironmentsViewModel::class, factory)
}
