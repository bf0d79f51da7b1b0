/*
 * Registers each portfolio screen's view model with the portfolio scope by adding one
 * ViewModelProvider per class into a multibound set. Each provider pairs the class with a factory
 * lambda that kotlin-inject supplies. The lambda's parameters are values the caller passes when it
 * builds a view model. Zero-argument factories need nothing at creation time, while others need
 * two strings or an account.
 */
package com.garmetor.jaldalia.feature.portfolio.domain.di

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.portfolio.ui.screen.chart.ChartViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.PortfolioHistoryViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details.PortfolioHistoryDetailsViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter.PortfolioHistoryFilterViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioMainViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.PortfolioProfitabilityViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(PortfolioScope::class)
interface PortfolioUiModule {
    /**
     * Each call of the injected lambda builds a new ChartViewModel, and the provider is given the
     * lambda rather than a built instance.
     */
    @IntoSet
    @Provides
    fun bindChartViewModel(factory: () -> ChartViewModel): ViewModelProvider = ViewModelProvider(ChartViewModel::class, factory)

    @IntoSet
    @Provides
    fun bindPortfolioHistoryDetailsViewModel(factory: () -> PortfolioHistoryDetailsViewModel): ViewModelProvider =
        ViewModelProvider(PortfolioHistoryDetailsViewModel::class, factory)

    /**
     * Both strings come from the caller at creation; their meaning is set by the view model's
     * constructor, not here.
     */
    @IntoSet
    @Provides
    fun bindPortfolioHistoryFilterViewModel(factory: (String, String) -> PortfolioHistoryFilterViewModel): ViewModelProvider =
        ViewModelProvider(PortfolioHistoryFilterViewModel::class, factory)

    @IntoSet
    @Provides
    fun bindPortfolioHistoryViewModel(factory: (String, String) -> PortfolioHistoryViewModel): ViewModelProvider =
        ViewModelProvider(PortfolioHistoryViewModel::class, factory)

    @IntoSet
    @Provides
    fun bindPortfolioMainViewModel(factory: () -> PortfolioMainViewModel): ViewModelProvider =
        ViewModelProvider(PortfolioMainViewModel::class, factory)

    /**
     * The caller likewise passes the QuateVelAccount each time a view model is created.
     */
    @IntoSet
    @Provides
    fun bindPortfolioProfitabilityViewModel(factory: (QuateVelAccount) -> PortfolioProfitabilityViewModel): ViewModelProvider =
        ViewModelProvider(PortfolioProfitabilityViewModel::class, factory)
}
