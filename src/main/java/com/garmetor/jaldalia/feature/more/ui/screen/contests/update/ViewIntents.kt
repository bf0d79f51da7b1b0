/*
 * Names the two intents the view model reacts to: back and update.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.update

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val update = intent("update")
}
