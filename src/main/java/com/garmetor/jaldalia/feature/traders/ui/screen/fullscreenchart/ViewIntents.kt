/*
 * Declares the only intent this screen accepts, which is navigating back.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.fullscreenchart

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
