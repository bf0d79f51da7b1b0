/*
 * Turns a flow of per-user history cache maps into a flow of one user's History by wrapping each
 * downstream collector in a HistoryCollector bound to that user.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryCache
import com.garmetor.jaldalia.feature.traders.domain.entity.History
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryFlow(
    private val source: Flow<Map<UserId, HistoryCache>>,
    private val userId: UserId,
) : Flow<History?> {
    /**
     * Each call to collect starts a fresh collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<History?>) {
        source.collect(
            HistoryCollector(
                downstream = collector,
                userId = userId,
            )
        )
    }
}
