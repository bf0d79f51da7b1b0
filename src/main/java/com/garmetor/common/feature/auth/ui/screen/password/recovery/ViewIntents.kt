/*
 * Declares the screen's single user intent, back navigation, which the view model maps to
 * navigateBack().
 */
package com.garmetor.common.feature.auth.ui.screen.password.recovery

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
