/*
 * Narrows a stream of investment lists to one user's Investment by routing every upstream list
 * through an InvestmentCollector bound to that user.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InvestmentFlow(
    private val source: Flow<List<InvestmentNetworkModel>>,
    private val userId: UserId,
) : Flow<Investment?> {
    /**
     * Each upstream list gives one emission, which may be null.
     */
    override suspend fun collect(collector: FlowCollector<Investment?>) {
        source.collect(
            InvestmentCollector(
                downstream = collector,
                userId = userId,
            )
        )
    }
}
