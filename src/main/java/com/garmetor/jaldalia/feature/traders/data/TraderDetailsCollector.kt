/*
 * Picks one user's TraderDetails out of each upstream map of details keyed by user, and emits null
 * when the key is absent.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import kotlinx.coroutines.flow.FlowCollector

internal class TraderDetailsCollector(
    private val downstream: FlowCollector<TraderDetails?>,
    private val userId: UserId,
) : FlowCollector<Map<UserId, TraderDetails>> {
    override suspend fun emit(value: Map<UserId, TraderDetails>) {
        downstream.emit(value.get(userId))
    }
}
