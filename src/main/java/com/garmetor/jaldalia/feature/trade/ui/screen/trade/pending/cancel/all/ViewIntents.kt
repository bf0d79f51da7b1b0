/*
 * Declares the screen's two user intents, closeAll and navigateBack, each registered by its name
 * through intent.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val closeAll: UiIntentFactory0 = intent("closeAll")

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
