/*
 * Declares the intents the view model handles: a back navigation with no parameter, and a
 * night-mode choice that carries the picked NightMode, each made through intent under a string
 * name.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.themesettings

import androidx.compose.runtime.internal.StabilityInferred
import com.garmetor.common.feature.settings.domain.entity.NightMode
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@StabilityInferred(parameters = 1)
internal class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val changeNightMode: UiIntentFactory1<NightMode> = intent<NightMode>("changeNightMode")
}
