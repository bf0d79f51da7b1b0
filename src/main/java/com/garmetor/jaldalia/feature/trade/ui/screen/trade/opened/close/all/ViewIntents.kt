/*
 * Declares the named intents for navigating back and for closing all trades.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
  val navigateBack: UiIntentFactory0 = intent("navigateBack")

  val closeAll: UiIntentFactory0 = intent("closeAll")
}
