/*
 * Picks the changeVolume intent factory out of a ViewIntents instance and star-projects its
 * argument type.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import ru.evlarex.mvi.UiIntentFactory1

private object ChangeVolumeProperty : (ViewIntents) -> UiIntentFactory1<*> {
	override fun invoke(intents: ViewIntents): UiIntentFactory1<*> {
		return intents.changeVolume
	}
}
