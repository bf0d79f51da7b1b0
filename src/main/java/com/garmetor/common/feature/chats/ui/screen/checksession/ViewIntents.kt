/*
 * Declares the back-navigation intent for the check-session screen, registered by the name
 * navigateBack.
 */
package com.garmetor.common.feature.chats.ui.screen.checksession

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
  val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
