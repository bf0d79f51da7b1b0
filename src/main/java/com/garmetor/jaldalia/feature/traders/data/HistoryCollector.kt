/*
 * Maps each snapshot of per-user history caches to the History of one fixed user.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryCache
import com.garmetor.jaldalia.feature.traders.domain.entity.History
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryCollector(
    private val downstream: FlowCollector<History?>,
    private val userId: UserId,
) : FlowCollector<Map<UserId, HistoryCache>> {
    override suspend fun emit(value: Map<UserId, HistoryCache>) {
        // A missing entry still emits null, so each upstream map produces exactly one downstream
        // value.
        downstream.emit(value.get(userId)?.value)
    }
}
