/*
 * Restricts a copy-limit flow to stop-loss entries. Each collection wraps the caller's collector
 * in the stop-loss filter and collects the source again.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StopLossLimits(
    private val source: Flow<CopyLimit>,
) : Flow<CopyLimit> {
    override suspend fun collect(collector: FlowCollector<CopyLimit>) {
        val collector = StopLossCollector(collector)
        source.collect(collector)
    }
}
