/*
 * Declares the screen's only intent: a no-argument navigateBack.
 */
package com.garmetor.common.feature.registration.ui.screen.sumsub

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
