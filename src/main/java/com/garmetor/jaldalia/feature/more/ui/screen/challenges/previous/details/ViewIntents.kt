/*
 * Declares the single navigateBack intent, which the details view model answers by navigating
 * back.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.details

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
