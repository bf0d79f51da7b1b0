/*
 * Declares the screen's named user intents, each one made through the base class's intent
 * function.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val openChartSettings = intent("openChartSettings")
    val expandChart = intent("expandChart")
}
