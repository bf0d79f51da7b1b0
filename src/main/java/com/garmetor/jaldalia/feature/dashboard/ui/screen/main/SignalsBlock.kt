/*
 * Models the dashboard's signals section as either a loading placeholder or a ready state holding
 * signal lists keyed by tab, plus a favorite count.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab

@Immutable
sealed interface SignalsBlock {
    @Immutable
    data object Loading : SignalsBlock

    @Immutable
    data class Ready(
        val signals: Map<SignalsTab, List<Signal>>,
        val favoriteCount: Int,
    ) : SignalsBlock
}
