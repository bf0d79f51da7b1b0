/*
 * Builds the next view state by calling copy on the current one, with only the portfolio argument
 * supplied.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio

private class UpdatePortfolioTransition {

  suspend operator fun invoke(currentState: ViewState, portfolio: Portfolio): ViewState {
    return currentState.copy(portfolio = portfolio)
  }
}
