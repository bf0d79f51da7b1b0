/*
 * Turns each list of network investment models into the domain Investment of one user, and emits
 * null when that user is absent from the list.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.data.mapper.toInvestment
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment
import kotlinx.coroutines.flow.FlowCollector

internal class InvestmentCollector(
    private val downstream: FlowCollector<Investment?>,
    private val userId: UserId,
) : FlowCollector<List<InvestmentNetworkModel>> {
    override suspend fun emit(value: List<InvestmentNetworkModel>) {
        downstream.emit(
            value
                .firstOrNull { it.userId == userId }
                ?.toInvestment()
        )
    }
}
