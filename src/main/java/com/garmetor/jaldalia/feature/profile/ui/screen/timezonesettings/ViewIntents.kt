/*
 * Declares the two intents the view model listens for: a back request with no argument and an
 * apply request that carries a Settings value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings

import com.garmetor.common.feature.settings.domain.entity.Settings
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val applySettings: UiIntentFactory1<Settings> = intent<Settings>("applySettings")
}
