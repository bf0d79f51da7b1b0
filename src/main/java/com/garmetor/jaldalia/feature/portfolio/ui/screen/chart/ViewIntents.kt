/*
 * Declares the chart screen's navigateBack intent as a factory that takes no arguments.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.chart

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
