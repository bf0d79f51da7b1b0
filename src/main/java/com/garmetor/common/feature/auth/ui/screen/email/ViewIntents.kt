/*
 * Declares the screen's single intent, navigateBack, which the view model turns into the
 * abort-flow dialog.
 */
package com.garmetor.common.feature.auth.ui.screen.email

import androidx.compose.runtime.Immutable

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
