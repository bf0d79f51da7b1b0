/*
 * Applies the same stop-loss filtering as OrderLimitStopLossFlow, building the filtering collector
 * inline; having no visibility modifier, it is public rather than internal.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderLimitStopLossInlineFlow(
    val value: Flow<CopyLimit>,
) : Flow<CopyLimit> {

    override suspend fun collect(collector: FlowCollector<CopyLimit>) {
        value.collect(OrderLimitStopLossCollector(collector))
    }
}
