/*
 * Sends a bottom sheet view event built from the given portfolio through the model. The sheet gets
 * a callback that asks the traders model to stop copying, keyed by the portfolio's userId. The
 * view state is not changed here.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.stopCopyingBottomSheet

// Shows the stop copying sheet; confirming it stops copying the portfolio's trader
internal class QuateVelViewModelConfigureCopyingTransitions7Lambda(
    private val model: QuateVelViewModel,
) {
    suspend operator fun invoke(
        state: ViewState,
        newState: ViewState,
        portfolio: InvestmentPortfolio,
    ) {
        model.sendViewEvent(
            stopCopyingBottomSheet(
                portfolio,
                { stopCopyingForPortfolio(model, portfolio) },
            ),
        )
    }

    companion object {
        @JvmStatic
        fun stopCopyingForPortfolio(model: QuateVelViewModel, portfolio: InvestmentPortfolio) {
            model.tradersModel.stopCopying.start(portfolio.userId)
        }
    }
}
