/*
 * Declares the screen's parameterless intents, each made by BaseViewIntents.intent with its own
 * string key. The screen's composable and the deactivation dialog call these factories instead of
 * acting directly.
 */
package com.garmetor.jaldalia.feature.account.ui.details

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val activateTrading: UiIntentFactory0 = intent("activateTrading")
    val deactivateTrading: UiIntentFactory0 = intent("deactivateTrading")
    val downloadCTrader: UiIntentFactory0 = intent("downloadCTrader")
    val dismissActivateTradingBanner: UiIntentFactory0 = intent("dismissActivateTradingBanner")
    val dismissCTraderBanner: UiIntentFactory0 = intent("dismissCTraderBanner")
}
