/*
 * Declares the screen's only user intent, back navigation, registered under the key
 * "navigateBack".
 */
package com.garmetor.common.feature.profile.ui.screen.passwordchanging

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
