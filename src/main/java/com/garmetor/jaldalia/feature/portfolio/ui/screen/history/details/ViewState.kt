/*
 * Immutable details screen state; trade is null until a closed trade arrives.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade

@Immutable
data class ViewState(
    val trade: ClosedTrade? = null,
)
