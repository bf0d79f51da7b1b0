/*
 * Named intent factories the traders view model subscribes to: two without arguments for going
 * back and loading the next page, and two carrying a TradersCategory to select or a Trader to
 * open.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.traders

import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

public class ViewIntents : BaseViewIntents() {
    public val navigateBack: UiIntentFactory0 = intent("navigateBack")
    public val requestNextPage: UiIntentFactory0 = intent("requestNextPage")

    public val selectTradersCategory: UiIntentFactory1<TradersCategory> = intent<TradersCategory>("selectTradersTab")
    public val openTrader: UiIntentFactory1<Trader> = intent<Trader>("openTrader")
}
