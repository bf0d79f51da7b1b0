/*
 * Exposes one user's TraderDetails as a flow by collecting the keyed details map through a
 * TraderDetailsCollector, so each upstream map becomes one nullable emission.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TraderDetailsFlow(
    private val source: Flow<Map<UserId, TraderDetails>>,
    private val userId: UserId,
) : Flow<TraderDetails?> {
    override suspend fun collect(collector: FlowCollector<TraderDetails?>) {
        source.collect(
            TraderDetailsCollector(
                downstream = collector,
                userId = userId,
            )
        )
    }
}
