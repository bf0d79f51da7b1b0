/*
 * Holds the screen's immutable state: the load status, which starts as NotStarted, plus profile
 * data and chart config, both null until their streams emit.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.UserAbout
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig

@Immutable
data class ViewState(
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val userAbout: UserAbout? = null,
    val chartConfig: ChartConfig? = null,
)
