/*
 * Immutable state holding the selected StatisticTab, three Statistics lists that default to empty,
 * a Float maxProfit defaulting to 0f and a nullable maxCopying defaulting to null.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.traders.domain.entity.Statistics
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab

@Immutable
data class ViewState(
    val currentTab: StatisticTab,
    val profitStatistics: List<Statistics> = emptyList(),
    val riskStatistics: List<Statistics> = emptyList(),
    val investorsStatistics: List<Statistics> = emptyList(),
    val maxProfit: Float = 0f,
    val maxCopying: Int? = null,
)
