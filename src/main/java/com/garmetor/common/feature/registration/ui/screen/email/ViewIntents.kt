/*
 * Declares the email screen's single intent, navigateBack, created through the base class's intent
 * helper under that key.
 */
package com.garmetor.common.feature.registration.ui.screen.email

import androidx.compose.runtime.Immutable

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents: BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
