/*
 * Side effect for a chosen period. It drops the traders cache, then stores the period in the
 * traders model. It also passes a callback that starts the first-page fetch for the selected
 * category with CacheStrategy.SkipCache.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.jaldalia.feature.traders.domain.entity.Period

internal class TraderListViewModelConfigurePeriodTransitions7_2(
    private val viewModel: TraderListViewModel,
) : suspend (ViewState, ViewState, Period) -> Unit {
    public override suspend operator fun invoke(
        graph: ViewState,
        state: ViewState,
        it: Period,
    ) {
        viewModel.tradersModel.dropTradersCache()
                    // The callback reads the category from the state argument; graph is not used.
                    viewModel.tradersModel.setSelectedTradersPeriod(it) {
                        fetchFirstPage(
                            viewModel,
                            state)
                    }
    }

    public companion object {
        private fun fetchFirstPage(model: TraderListViewModel, state: ViewState) {
            // getValue throws NoSuchElementException when no task is registered for the selected
            // category.
            model.tradersModel.fetchTradersFirstPageTasks.getValue(
            state.selectedCategory,
        ).start(CacheStrategy.SkipCache)
        }
    }
}
