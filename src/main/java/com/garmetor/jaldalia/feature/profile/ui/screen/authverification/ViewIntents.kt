/*
 * The screen's two user intents, each created by name through the base class.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val next: UiIntentFactory0 = intent("next")
}
