/*
 * Declares five parameterless intent factories, each registered under a string name through the
 * base class intent helper.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent(name = "navigateBack")

    /**
     * Registered as "openConditionsFromDetail", not under its property name.
     */
    val openConditions: UiIntentFactory0 = intent(name = "openConditionsFromDetail")

    val confirmParticipation: UiIntentFactory0 = intent(name = "confirmParticipation")

    val openAccountDetails: UiIntentFactory0 = intent(name = "openAccountDetails")

    val openMore: UiIntentFactory0 = intent(name = "openMore")
}
