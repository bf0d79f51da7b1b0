/*
 * Declares the named intents the analytics screen sends to its view model, which subscribes with
 * intent0 or intent1. openAnalyticsDetails carries the chosen Analytics as its argument.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.analytics

import com.garmetor.jaldalia.feature.trade.domain.entity.Analytics

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val requestNextPage: UiIntentFactory0 = intent("requestNextPage")
    val refresh: UiIntentFactory0 = intent("refresh")
    val openAnalyticsDetails: UiIntentFactory1<Analytics> = intent<Analytics>("openAnalyticsDetails")
}
