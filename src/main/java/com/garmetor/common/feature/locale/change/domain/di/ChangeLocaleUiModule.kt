/*
 * Registers how to create ChangeLocaleViewModel by adding a ViewModelProvider, keyed by its class,
 * to a multibound set in ChangeLocaleScope.
 */
package com.garmetor.common.feature.locale.change.domain.di

import com.garmetor.common.feature.locale.change.ui.changelocale.ChangeLocaleViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ChangeLocaleScope::class)
public interface ChangeLocaleUiModule {
    /**
     * The injected lambda defers building the view model until the provider invokes it.
     */
    @IntoSet
    @Provides
    public fun bindChangeLocaleViewModel(
        factory: () -> ChangeLocaleViewModel,
    ): ViewModelProvider = ViewModelProvider(ChangeLocaleViewModel::class, factory)
}
