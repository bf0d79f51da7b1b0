/*
 * Holds the screen state the view model copies on each transition. Until results arrive it has an
 * empty list, no icon and no refresh in progress.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.analytics

import androidx.compose.runtime.Immutable

import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.jaldalia.feature.trade.domain.entity.Analytics

@Immutable
data class ViewState(
    val analytics: List<Analytics> = emptyList(),
    val instrumentIcon: InstrumentIcon? = null,
    val refreshingInProgress: Boolean = false,
)
