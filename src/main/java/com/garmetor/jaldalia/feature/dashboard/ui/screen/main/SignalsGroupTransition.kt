/*
 * Folds signals keyed by Signal.Type into the dashboard state: keys become SignalsTab values, each
 * list is cut to SIGNALS_ITEMS_LIMIT, and the result becomes a SignalsBlock.Ready. The tab check
 * reads the previous signalsBlock, so the fall back to Currency can apply only when a Ready block
 * was already present.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.toSignalsTab

internal class SignalsGroupTransition :
    suspend (ViewState, Map<Signal.Type, List<Signal>>) -> ViewState {
    override suspend fun invoke(
        state: ViewState,
        signalsGroup: Map<Signal.Type, List<Signal>>
    ): ViewState {
        // If two types map to the same SignalsTab, mapKeys keeps the list of the later entry.
        val signalsCategory: Map<SignalsTab, List<Signal>> = signalsGroup.mapKeys {
            it.key.toSignalsTab()
        }
        val signalsCount: Map<SignalsTab, List<Signal>> = signalsCategory.mapValues {
            it.value.take(SIGNALS_ITEMS_LIMIT)
        }
        val signalsBlock = SignalsBlock.Ready(
            signals = signalsCount,
            favoriteCount = signalsGroup[Signal.Type.Favorite]?.size ?: 0
        )
        val selectedSignalsectedSignalsTab = if (shouldSelectCurrency(state, signalsCount)) {
            SignalsTab.Currency
        } else {
            state.currentSignalsTab
        }
        return state.copy(
            currentSignalsTab = selectedSignalsectedSignalsTab,
            signalsBlock = signalsBlock
        )
    }

    // Leave an empty favorites tab for the currency one once signals are loaded
    private fun shouldSelectCurrency(
        state: ViewState,
        signalsCategory: Map<SignalsTab, List<Signal>>
    ): Boolean {
        // Example: on Favorite with a Ready block and no Favorite signals, the tab becomes
        // Currency; on the first load the block is not yet Ready, so Favorite stays.
        return state.currentSignalsTab == SignalsTab.Favorite &&
            state.signalsBlock is SignalsBlock.Ready &&
            signalsCategory[SignalsTab.Favorite].isNullOrEmpty()
    }
}
