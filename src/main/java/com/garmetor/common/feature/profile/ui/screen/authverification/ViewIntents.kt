/*
 * Declares the two user actions the view model reacts to, each built by intent from its own name
 * string.
 */
package com.garmetor.common.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val next: UiIntentFactory0 = intent("next")
}
