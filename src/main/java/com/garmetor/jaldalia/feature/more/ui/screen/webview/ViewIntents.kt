/*
 * Declares the screen's only user intent, a request to navigate back.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.webview

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
