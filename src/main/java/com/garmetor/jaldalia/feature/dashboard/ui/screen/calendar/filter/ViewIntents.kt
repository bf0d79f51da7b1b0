/*
 * Declares the filter screen's named intents: navigation, apply and reset actions, priority
 * choices and country selection.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val applyFilter = intent("applyFilter")
    val reset = intent("reset")

    val selectOnlyMaxPriority = intent("selectOnlyMaxPriority")
    val selectAllPriority = intent("selectAllPriority")
    /**
     * Unlike the other intents, this one carries a String payload.
     */
    val selectCountry = intent<String>("selectCountry")
}
