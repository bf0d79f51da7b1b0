/*
 * Declares the screen's single intent factory, navigateBack, registered by name for back
 * navigation.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.partnership

import androidx.compose.runtime.Immutable

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
