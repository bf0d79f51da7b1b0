/*
 * Selects the changeTradeLimit factory from a given ViewIntents, the one factory both stop-loss
 * and take-profit callbacks use for limit changes.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import ru.evlarex.mvi.UiIntentFactory1

data object ChangeTradeLimitIntentSelector : (ViewIntents) -> UiIntentFactory1<CopyLimit> {

    override fun invoke(intents: ViewIntents): UiIntentFactory1<CopyLimit> =
        with(intents) { changeTradeLimit }
}
