/*
 * Declares the details screen's only intent, a no-argument request named navigateBack.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
