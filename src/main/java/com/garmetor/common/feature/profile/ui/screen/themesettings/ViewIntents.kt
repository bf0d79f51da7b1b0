/*
 * Declares the two intents the theme settings view model handles: navigateBack with no argument,
 * and changeNightMode carrying the chosen NightMode.
 */
package com.garmetor.common.feature.profile.ui.screen.themesettings

import com.garmetor.common.feature.settings.domain.entity.NightMode

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val changeNightMode: UiIntentFactory1<NightMode> = intent<NightMode>("changeNightMode")
}
