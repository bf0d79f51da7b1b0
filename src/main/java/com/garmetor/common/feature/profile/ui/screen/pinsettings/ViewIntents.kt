/*
 * Declares the three parameterless intents the PIN settings screen sends, each registered under a
 * string name through the base intent factory.
 */
package com.garmetor.common.feature.profile.ui.screen.pinsettings

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

public class ViewIntents : BaseViewIntents() {

    public val navigateBack: UiIntentFactory0 = intent("navigateBack")

    public val changePinCode: UiIntentFactory0 = intent("changePinCode")

    public val toggleBiometry: UiIntentFactory0 = intent("toggleBiometry")
}
