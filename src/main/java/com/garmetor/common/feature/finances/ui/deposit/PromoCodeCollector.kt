/*
 * Maps each replenishment info to its promo code for a downstream collector.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo

import kotlinx.coroutines.flow.FlowCollector

internal class PromoCodeCollector(
    private val downstream: FlowCollector<ReplenishmentInfo.PromoCode?>
) : FlowCollector<ReplenishmentInfo?> {
    override suspend fun emit(value: ReplenishmentInfo?) {
        // Null info is forwarded as null rather than skipped, so downstream sees one value per
        // upstream emission.
        downstream.emit(
            value?.promoCode
        )
    }
}
