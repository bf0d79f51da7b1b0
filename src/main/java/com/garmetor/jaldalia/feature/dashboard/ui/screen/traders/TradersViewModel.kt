package com.garmetor.jaldalia.feature.dashboard.ui.screen.traders

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

/**
 * ViewState seeds its traders map with one empty list per category listed here.
 */
public val dashboardTradersTabs: List<TradersCategory> = listOf(
    TradersCategory.Favorite,
    TradersCategory.InvestorsCount,
)
