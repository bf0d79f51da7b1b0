package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab

/**
 * Represents the signals screen view state
 *
 * @param currentSignalsTab contains current [SignalsTab] which is required by the UI
 * @param signals contains signals divided into tabs required by UI
 * @param favoriteCount number of favorites
 * @param error contains error if failed to get signals
 * @param filterChanged whether the signals filter has been changed
 */
@Immutable
data class ViewState(
    val currentSignalsTab: SignalsTab,
    val signals: Map<SignalsTab, List<Signal>>? = null,
    val favoriteCount: Int? = null,
    val error: UiMessage? = null,
    val filterChanged: Boolean = false,
)
