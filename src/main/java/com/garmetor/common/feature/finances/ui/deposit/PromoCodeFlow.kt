/*
 * Presents a flow of replenishment info as a flow of promo codes, converting each element through
 * PromoCodeCollector.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PromoCodeFlow(
    private val source: Flow<ReplenishmentInfo?>
) : Flow<ReplenishmentInfo.PromoCode?> {
    override suspend fun collect(collector: FlowCollector<ReplenishmentInfo.PromoCode?>) {
        // Each collect call runs one collection of source.
        source.collect(PromoCodeCollector(collector))
    }
}
