package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio

/**
 * Information, Extra and History are always included, so the result holds three to five tabs, in
 * this fixed order.
 */
internal fun notEmptyTabs(
    instrument: InstrumentDetails?,
    portfolio: Portfolio?,
    signal: Signal?,
) = listOfNotNull(
    ViewState.Tab.Portfolio.takeIf { portfolio != null && !portfolio.isEmpty },
    ViewState.Tab.Overview.takeIf { instrument != null || signal != null },
    ViewState.Tab.Information,
    ViewState.Tab.Extra,
    ViewState.Tab.History,
)
