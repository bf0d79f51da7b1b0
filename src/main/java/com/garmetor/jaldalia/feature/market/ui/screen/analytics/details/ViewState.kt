/*
 * Holds the looked-up instrument symbol, which is null until the lookup fills it.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.analytics.details

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.Symbol

@Immutable
data class ViewState(
    val instrumentSymbol: Symbol? = null
)
