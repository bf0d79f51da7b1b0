/*
 * Declares the screen's only intent, navigateBack, made by the inherited intent factory.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.hint

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
