/*
 * Adds the copying screens' view-model providers to the authorized scope's multibound set, each
 * keyed by its view-model class. The factory arguments are what a caller must supply: one user id,
 * a Trader, or a list of user ids.
 */
package com.garmetor.core.domain.di

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all.StopCopyingAllViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthorizedScope::class)
interface CopyingUiModule {
    @Provides
    @IntoSet
    fun bindCopyingConfigurationViewModel(
        factory: (UserId) -> CopyingConfigurationViewModel,
    ): ViewModelProvider = ViewModelProvider(CopyingConfigurationViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindQuickCopyingViewModel(factory: (Trader) -> QuickCopyingViewModel): ViewModelProvider =
        ViewModelProvider(QuickCopyingViewModel::class, factory)

    /**
     * This factory receives the whole list of user ids at once, so a single view model covers
     * stopping every listed copy.
     */
    @Provides
    @IntoSet
    fun bindStopCopyingAllViewModel(factory: (List<UserId>) -> StopCopyingAllViewModel): ViewModelProvider =
        ViewModelProvider(StopCopyingAllViewModel::class, factory)
}
