/*
 * Stores the money amount as the currency step in the engine's shared state, replacing any earlier
 * step and keeping all other fields.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import com.garmetor.common.domain.entity.money.Money

import kotlinx.coroutines.flow.update

internal class ApplyMoneyValue(private val engine: LimitsConfigurationEngine) : suspend (Money) -> Unit {
    override suspend fun invoke(money: Money) {
        engine._state.update {
            it.copy(currencyStep = money.value.toBigDecimal())
        }
    }
}
