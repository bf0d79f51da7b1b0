/*
 * Exposes one user's Trader as a flow over the categorised trader cache and passes the lookup to
 * TraderCollector, so values appear only for maps that contain the user.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.data.entity.TradersCache
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TraderFlow(
    private val source: Flow<Map<TradersCategory, TradersCache>>,
    private val userId: UserId,
) : Flow<Trader> {
    override suspend fun collect(collector: FlowCollector<Trader>) {
        source.collect(
            TraderCollector(
                downstream = collector,
                userId = userId,
            )
        )
    }
}
