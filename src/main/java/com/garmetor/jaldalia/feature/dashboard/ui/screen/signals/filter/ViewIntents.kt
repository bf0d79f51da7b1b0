/*
 * Declares the intents the signals filter screen can send: three without arguments, and two that
 * carry the picked period or recommendation.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val applyFilter: UiIntentFactory0 = intent("applyFilter")
    val reset: UiIntentFactory0 = intent("reset")

    /**
     * selectPeriod replaces the draft's period, while selectRecommendation toggles one
     * recommendation in the draft.
     */
    val selectPeriod: UiIntentFactory1<SignalsFilter.Period> = intent<SignalsFilter.Period>("selectPeriod")
    val selectRecommendation: UiIntentFactory1<Signal.Recommendation> =
        intent<Signal.Recommendation>("selectRecommendation")
}
