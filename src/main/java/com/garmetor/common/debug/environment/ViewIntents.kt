/*
 * Declares the two intents the environment screen can send: a no-argument back request and a
 * choice carrying the selected Environment, both handled by the view model's machine.
 */
package com.garmetor.common.debug.environment

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.configuration.Environment
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Stable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    val changeEnvironment: UiIntentFactory1<Environment> = intent<Environment>("changeEnvironment")
}
