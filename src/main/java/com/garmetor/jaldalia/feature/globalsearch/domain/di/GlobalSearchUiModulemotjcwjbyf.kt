/*
 * Contributes the global search screen's view model factory to the provider sets of the
 * GlobalSearchScope component.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain.di

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(GlobalSearchScope::class)
interface GlobalSearchUiModulemotjcwjbyf {

    @Provides
    @IntoSet
    fun bindGlobalSearchViewModel(factory: () -> GlobalSearchViewModel): ViewModelProvider {
        // Unlike the dashboard entries, this wraps the factory together with the view model's
        // class instead of returning the lambda as is.
        return ViewModelProvider(GlobalSearchViewModel::class, factory)
    }

    // Keeps the assisted provider set non-empty for this scope
    @Provides
    @IntoSet
    fun emptyAssistedViewModelProvidersfhqvnmndwr(): AssistedViewModelProvider {
        // The lambda only returns its argument and refers to no view model.
        return AssistedViewModelProvider { it }
    }
}
