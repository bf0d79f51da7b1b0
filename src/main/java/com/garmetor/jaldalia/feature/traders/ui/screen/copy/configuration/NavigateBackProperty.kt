/*
 * Picks the navigateBack intent factory, which takes no argument, out of a ViewIntents instance.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import ru.evlarex.mvi.UiIntentFactory0

private object NavigateBackProperty : (ViewIntents) -> UiIntentFactory0 {
	override fun invoke(intents: ViewIntents): UiIntentFactory0 = intents.navigateBack
}
