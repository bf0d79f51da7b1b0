/*
 * Declares the screen's user intents by name; only navigateBack is wired to a transition in the
 * view model.
 */
package com.garmetor.common.feature.auth.ui.screen.validation

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val confirmEmail: UiIntentFactory0 = intent("confirmEmail")
}
