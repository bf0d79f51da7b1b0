/*
 * Holds the signals filter screen's draft filter, which starts as the default, and whether the
 * model's filter differs from that default.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter

import androidx.compose.runtime.Immutable

import com.garmetor.jaldalia.feature.dashboard.domain.DEFAULT_SIGNALS_FILTER
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter

@Immutable
data class ViewState(
    val filter: SignalsFilter = DEFAULT_SIGNALS_FILTER,
    val filterChanged: Boolean = false,
)
