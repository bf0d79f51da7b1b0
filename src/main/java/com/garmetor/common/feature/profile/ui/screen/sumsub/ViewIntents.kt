/*
 * Declares a parameterless navigate-back intent that the screen content can send to the model.
 */
package com.garmetor.common.feature.profile.ui.screen.sumsub

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
