/*
 * Declares the one intent this screen accepts: a no-argument back-navigation factory named
 * navigateBack.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.passwordchanging

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
