/*
 * Declares the pin settings screen's three parameterless intents: navigate back, change the pin
 * code and toggle biometry.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.pinsettings

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val changePinCode: UiIntentFactory0 = intent("changePinCode")
    val toggleBiometry: UiIntentFactory0 = intent("toggleBiometry")
}
