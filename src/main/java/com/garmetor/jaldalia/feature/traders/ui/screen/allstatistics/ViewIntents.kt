/*
 * Declares the screen's two intents, each created by intent() with a string name: navigateBack
 * takes no argument, changeTab takes the selected StatisticTab.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics

import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val changeTab: UiIntentFactory1<StatisticTab> = intent<StatisticTab>("changeTab")
}
