/*
 * Selects the toggleStopLossConfiguration factory from a given ViewIntents, as a function from
 * intents to factory.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import ru.evlarex.mvi.UiIntentFactory0

data object StopLossToggleIntentSelector : (ViewIntents) -> UiIntentFactory0 {

    override fun invoke(intents: ViewIntents): UiIntentFactory0 =
        with(intents) { toggleStopLossConfiguration }
}
