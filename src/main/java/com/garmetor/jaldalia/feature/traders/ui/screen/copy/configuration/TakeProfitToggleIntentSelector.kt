/*
 * Selects the toggleTakeProfitConfiguration factory from a given ViewIntents, as a function from
 * intents to that factory.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import ru.evlarex.mvi.UiIntentFactory0

data object TakeProfitToggleIntentSelector : (ViewIntents) -> UiIntentFactory0 {

    override fun invoke(intents: ViewIntents): UiIntentFactory0 =
        with(intents) { toggleTakeProfitConfiguration }
}
