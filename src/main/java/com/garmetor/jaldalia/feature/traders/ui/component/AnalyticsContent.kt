package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.traders.domain.entity.InstrumentsDistribution
import com.garmetor.jaldalia.feature.traders.domain.entity.Statistics
import com.garmetor.jaldalia.feature.traders.domain.entity.TradingInstrument
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.uikit.component.VSpacer

/**
 * Stacks statistics, frequently traded instruments and distribution in a fixed order, then
 * optional caller content.
 */
@Composable
fun AnalyticsContent(
    followersStatistics: List<Statistics>,
    rateStatistics: List<Statistics>,
    copyStatistics: List<Statistics>,
    tradeScore: Float,
    position: Int?,
    recentlyTraded: List<TradingInstrument>,
    distribution: InstrumentsDistribution?,
    statisticTab: StatisticTab,
    onInfoClick: () -> Unit,
    onTabClick: (StatisticTab) -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        com.garmetor.jaldalia.feature.traders.ui.component.Statistics(
            profitStatistics = followersStatistics,
            copyingStatistics = rateStatistics,
            riskStatistics = copyStatistics,
            maxProfit = tradeScore,
            maxInvestors = position,
            tab = statisticTab,
            onAllClick = onInfoClick,
            onTabChange = onTabClick,
            modifier = Modifier
                .animateContentSize()
                .fillMaxWidth()
        )

        VSpacer(16.dp)

        FrequentlyTradedInstruments(
            recentlyTraded,
            modifier = Modifier.fillMaxWidth()
        )

        VSpacer(16.dp)

        InstrumentsDistribution(
            distribution = distribution,
            modifier = Modifier.fillMaxWidth()
        )

        // Runs in this ColumnScope, so caller content can use column modifiers. No spacer is added
        // before it, so content brings its own spacing. Null adds nothing.
        content?.invoke(this)
    }
}
