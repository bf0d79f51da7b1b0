/*
 * Declares one intent, back navigation, which the view model observes through
 * ViewIntents::navigateBack.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails

import androidx.compose.runtime.Stable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Stable
class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
