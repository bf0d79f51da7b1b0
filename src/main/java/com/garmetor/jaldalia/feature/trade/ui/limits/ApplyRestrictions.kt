/*
 * Replaces the restrictions held in the engine's shared state with the given ones, keeping every
 * other field through copy.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit

import kotlinx.coroutines.flow.update

internal class ApplyRestrictions(private val engine: LimitsConfigurationEngine) :
    suspend (TradeLimit.Restrictions) -> Unit {
    override suspend fun invoke(restrictions: TradeLimit.Restrictions) {
        engine._state.update { it.copy(restrictions = restrictions) }
    }
}
