/*
 * Returns the same changeTradeLimit factory as ChangeTradeLimitIntentSelector, but as a separate
 * data object with its own identity and equality.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import ru.evlarex.mvi.UiIntentFactory1

data object ChangeTradeLimitIntentSelectorAlt : (ViewIntents) -> UiIntentFactory1<CopyLimit> {

    override fun invoke(intents: ViewIntents): UiIntentFactory1<CopyLimit> =
        with(intents) { changeTradeLimit }
}
