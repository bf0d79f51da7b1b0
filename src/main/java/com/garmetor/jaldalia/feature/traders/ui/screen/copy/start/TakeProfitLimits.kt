/*
 * Restricts a copy-limit flow to take-profit entries. Each collection wraps the caller's collector
 * in the take-profit filter and runs the source again.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TakeProfitLimits(
    private val source: Flow<CopyLimit>,
) : Flow<CopyLimit> {
    override suspend fun collect(collector: FlowCollector<CopyLimit>) {
        val collector = TakeProfitCollector(collector)
        source.collect(collector)
    }
}
