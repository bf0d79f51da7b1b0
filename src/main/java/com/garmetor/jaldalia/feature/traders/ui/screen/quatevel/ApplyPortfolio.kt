package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio

/** Stores the given portfolio in the state. */
internal fun applyPortfolio(state: ViewState, portfolio: TraderPortfolio): ViewState = state.copy(
    portfolio = portfolio,
)
