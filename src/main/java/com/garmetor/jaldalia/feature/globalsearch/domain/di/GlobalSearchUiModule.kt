/*
 * Registers the global-search view model as a provider within the global-search scope. It pairs
 * the view model's class with a factory function the injector generates from its dependencies.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain.di

import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(GlobalSearchScope::class)
interface GlobalSearchUiModule {

    /**
     * IntoSet adds this entry beside other ViewModelProvider contributions instead of replacing
     * them.
     */
    @IntoSet
    @Provides
    fun bindGlobalSearchViewModel(factory: () -> GlobalSearchViewModel): ViewModelProvider =
        ViewModelProvider(GlobalSearchViewModel::class, factory)
}
