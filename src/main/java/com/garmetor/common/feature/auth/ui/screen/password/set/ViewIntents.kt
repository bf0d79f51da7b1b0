/*
 * Declares navigateBack, the screen's only intent, which both the back press and the top bar
 * action fire.
 */
package com.garmetor.common.feature.auth.ui.screen.password.set

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
