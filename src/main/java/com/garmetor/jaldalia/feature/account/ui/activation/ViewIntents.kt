/*
 * Declares three intent factories through the base class's intent helper, each keyed by a string
 * name; two take no argument and checkCondition carries a TradingActivationAvailability.Condition.
 */
package com.garmetor.jaldalia.feature.account.ui.activation

import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    val activate: UiIntentFactory0 = intent("activate")

    val checkCondition: UiIntentFactory1<TradingActivationAvailability.Condition> =
        intent<TradingActivationAvailability.Condition>("checkCondition")
}
