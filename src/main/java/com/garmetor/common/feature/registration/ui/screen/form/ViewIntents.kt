/*
 * Declares the two parameterless intents of the registration form screen, each registered by name
 * through the base intents class.
 */
package com.garmetor.common.feature.registration.ui.screen.form

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {

    val skipRegistration: UiIntentFactory0 = intent("skipRegistration")

    val cancelRegistration: UiIntentFactory0 = intent("cancelRegistration")
}
