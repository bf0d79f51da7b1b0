/*
 * Searches the cached trader lists of every category for one user and forwards that Trader, or
 * emits nothing when the user is in no category.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.data.entity.TradersCache
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import kotlinx.coroutines.flow.FlowCollector

internal class TraderCollector(
    private val downstream: FlowCollector<Trader>,
    private val userId: UserId,
) : FlowCollector<Map<TradersCategory, TradersCache>> {
    override suspend fun emit(value: Map<TradersCategory, TradersCache>) {
        val traders = value
            .flatMap { it.value.value }
            .firstOrNull { it.id == userId }
            ?: return

        downstream.emit(traders)
    }
}
