/*
 * Declares the two no-argument intents the details view model handles: going back and opening the
 * instrument.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.analytics.details

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openInstrumentDetails: UiIntentFactory0 = intent("openInstrumentDetails")
}
