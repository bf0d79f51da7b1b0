/*
 * Declares the two user intents of the basic registration screen, which the view model maps to
 * back-navigation and cancel-confirmation transitions.
 */
package com.garmetor.common.feature.registration.ui.screen.basic

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
public class ViewIntents : BaseViewIntents() {
    public val navigateBack: UiIntentFactory0 = intent("navigateBack")
    public val confirmRegistrationCancel: UiIntentFactory0 = intent("confirmRegistrationCancel")
}
