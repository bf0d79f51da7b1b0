/*
 * Defines the intents the view can send; back navigation is the only one.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership

import androidx.compose.runtime.Immutable

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents :
    BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
