/*
 * Sends the view model a stop-copying bottom sheet event for the given portfolio; neither state
 * argument is read.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.stopCopyingBottomSheet

private class BuildMachineLambda27(private val model: TraderListViewModel) : suspend (ViewState, ViewState, InvestmentPortfolio) -> Unit
{
    override suspend operator fun invoke(state: ViewState, newState: ViewState, portfolio: InvestmentPortfolio)
    {
        model.sendViewEvent(stopCopyingBottomSheet(portfolio)
        {
            // Deferred: runs only when the sheet's lambda is invoked, starting stopCopying for the
            // portfolio's userId.
            model.tradersModel.stopCopying.start(portfolio.userId)
        })
    }
}
