/*
 * Declares the screen's named intents; the view model subscribes with intent0 to the three without
 * a payload and with intent1 to openAnalyticsDetail, which carries the chosen Analytics.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.analytics.list

import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val requestNextPage: UiIntentFactory0 = intent("requestNextPage")
    val refresh: UiIntentFactory0 = intent("refresh")
    val openAnalyticsDetail: UiIntentFactory1<Analytics> = intent<Analytics>("openAnalyticsDetail")
}
