/*
 * Adds, to the component for MarketScope, one multibound entry per market view model, using
 * kotlin-inject with the anvil ContributesTo extension. Four methods wrap an injected factory
 * function, which takes one runtime argument, in an AssistedViewModelProvider keyed by the view
 * model's class. The fifth method adds a single entry to the separate ViewModelProvider set.
 */
package com.garmetor.jaldalia.feature.market.domain.di

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.details.AnalyticsDetailsViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.list.AnalyticsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.InstrumentsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketMainViewModel
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(MarketScope::class)
interface MarketUiModuleBindings {

    /**
     * IntoSet makes each returned provider one element of a set of AssistedViewModelProvider, not
     * a standalone binding, so several methods can share this return type.
     */
    @IntoSet
    @Provides
    fun bindInstrumentsListViewModel(factory: (Instrument.Category) -> InstrumentsListViewModel): AssistedViewModelProvider {
        // The factory's parameter is an Instrument.Category, which is supplied when the view model
        // is created rather than from the graph.
        return AssistedViewModelProvider(InstrumentsListViewModel::class, factory)
    }

    @IntoSet
    @Provides
    fun bindAnalyticsDetailsViewModel(factory: (Analytics) -> AnalyticsDetailsViewModel): AssistedViewModelProvider {
        return AssistedViewModelProvider(AnalyticsDetailsViewModel::class, factory)
    }

    @IntoSet
    @Provides
    fun bindAnalyticsListViewModel(factory: (MarketTab) -> AnalyticsListViewModel): AssistedViewModelProvider {
        return AssistedViewModelProvider(AnalyticsListViewModel::class, factory)
    }

    /**
     * Here the runtime argument is a Boolean, so this factory is called with true or false.
     */
    @IntoSet
    @Provides
    fun bindMarketMainViewModel(factory: (Boolean) -> MarketMainViewModel): AssistedViewModelProvider {
        return AssistedViewModelProvider(MarketMainViewModel::class, factory)
    }

    @IntoSet
    @Provides
    public fun emptyViewModelProviderEntry(): ViewModelProvider {
        // This is the only contribution in this interface to the ViewModelProvider set; the other
        // four methods add to the AssistedViewModelProvider set instead.
        return ViewModelProvider.empty()
    }
}
