/*
 * Declares the user actions of the copy-limits screen as intent factories from BaseViewIntents:
 * five take no argument, and one carries the edited CopyLimit.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val toggleTakeProfitConfiguration: UiIntentFactory0 = intent("toggleTakeProfitConfiguration")
    val toggleStopLossConfiguration: UiIntentFactory0 = intent("stopLossConfiguration")
    /**
     * Both take-profit and stop-loss sections use this one intent, so the CopyLimit it carries
     * must itself tell which limit changed.
     */
    val changeTradeLimit: UiIntentFactory1<CopyLimit> = intent<CopyLimit>("changeOrderLimit")
    val clearLimits: UiIntentFactory0 = intent("clearLimits")
    val applyLimits: UiIntentFactory0 = intent("applyLimits")
}
