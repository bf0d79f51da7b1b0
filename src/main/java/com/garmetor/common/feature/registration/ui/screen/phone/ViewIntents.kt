/*
 * Two user intents for the change-phone screen, each created from a string name passed to
 * intent().
 */
package com.garmetor.common.feature.registration.ui.screen.phone

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val skipRegistration: UiIntentFactory0 = intent("skipRegistration")
    val cancelRegistration: UiIntentFactory0 = intent("cancelRegistration")
}
