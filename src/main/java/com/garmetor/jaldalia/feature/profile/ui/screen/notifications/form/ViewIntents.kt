/*
 * Declares the three parameterless intents of the notifications form, each registered under its
 * name through the base class's intent helper.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val toggleAllNotifications: UiIntentFactory0 = intent("toggleAllNotifications")
    val submitForm: UiIntentFactory0 = intent("submitForm")
}
