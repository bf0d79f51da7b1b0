/*
 * Builds a new ViewState through copy, passing only the given StatisticTab as statisticTab.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab

internal suspend inline fun ViewState.withStatisticTabState(
    statisticTab: StatisticTab
): ViewState = copy(statisticTab = statisticTab)
