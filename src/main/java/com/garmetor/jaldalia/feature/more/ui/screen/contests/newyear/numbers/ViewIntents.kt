/*
 * Declares the screen's two parameterless intents, back navigation and next-page loading, each
 * created under a string name.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val loadNextPage: UiIntentFactory0 = intent("loadNextPage")
}
