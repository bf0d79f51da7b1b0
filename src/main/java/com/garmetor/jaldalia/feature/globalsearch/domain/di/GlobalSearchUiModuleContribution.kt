/*
 * Adds the global search view model's factory to this scope's provider set, plus one
 * AssistedViewModelProvider from the fallback method, with GlobalSearchModuleBindings building
 * both.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain.di

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchViewModel
import globalsearchbindings.GlobalSearchModuleBindings
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(GlobalSearchScope::class)
public interface GlobalSearchUiModuleContribution {
  @Provides
  @IntoSet
  public fun bindGlobalSearchViewModel(factory: () -> GlobalSearchViewModel): ViewModelProvider =
      GlobalSearchModuleBindings.bindGlobalSearchViewModel(this, factory)

  /**
   * This is the only assisted entry in this interface, so the assisted set still gets a
   * contribution from this scope although its one view model takes no creation-time arguments.
   */
  @Provides
  @IntoSet
  public
      fun emptyAssistedViewModelProvidersFallback(): AssistedViewModelProvider =
      GlobalSearchModuleBindings.emptyAssistedViewModelProvidersFallback(this)
}
