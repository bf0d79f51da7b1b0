/*
 * Declares the single intent this screen accepts, registered under the name navigateBack.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
