/*
 * Contributes the copy-trading view models to the AuthorizedScope component as set multibindings.
 * Each one pairs a view model's class with a kotlin-inject factory lambda, and the caller supplies
 * the lambda's parameters when it creates the view model.
 */
package com.garmetor.core.domain.di

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.core.ui.viewmodel.emptyViewModelProvider
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all.StopCopyingAllViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthorizedScope::class)
interface AuthorizedCopyingUiModule {
    /**
     * Every other provider here feeds the assisted set, so this adds emptyViewModelProvider to the
     * plain ViewModelProvider set and gives the module a contribution there as well.
     */
    @Provides
    @IntoSet
    fun emptyCopyingViewModelProviders(): ViewModelProvider = emptyViewModelProvider

    @Provides
    @IntoSet
    fun bindQuickCopyingViewModel(
        factory: (Trader) -> QuickCopyingViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(QuickCopyingViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindCopyingConfigurationViewModel(
        factory: (UserId) -> CopyingConfigurationViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(CopyingConfigurationViewModel::class, factory)

    /**
     * Nothing here inspects the list, so an empty list or a list with repeated ids reaches the
     * factory as given.
     */
    @Provides
    @IntoSet
    fun bindStopCopyingAllViewModel(
        factory: (List<UserId>) -> StopCopyingAllViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(StopCopyingAllViewModel::class, factory)
}
