/*
 * Declares the named intents of the portfolio history screen, each built by the base class's
 * intent call from a string name.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history

import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val loadNextPage: UiIntentFactory0 = intent("loadNextPage")
    val refresh: UiIntentFactory0 = intent("refresh")
    /**
     * The only intent carrying a value, the chosen closed trade.
     */
    val openTradeDetails: UiIntentFactory1<ClosedTrade> = intent<ClosedTrade>("openTradeDetails")
    val openFilter: UiIntentFactory0 = intent("openFilter")
    val resetFilter: UiIntentFactory0 = intent("resetFilter")
}
