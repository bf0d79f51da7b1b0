/*
 * Wraps an upstream flow and, on each collection, wraps the downstream collector according to the
 * integer kind fixed at construction. Most kinds pass the collector to FlowMapper or
 * EventMappingCollector with a fixed code. Kind 8 uses AbortingCollector instead and ends
 * collection early, without error, when that collector aborts. The two constructor fields are the
 * only state, so each collect call takes the chosen path afresh. The file-level suppression lets
 * the code reach AbortFlowException, which kotlinx.coroutines keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feature

import app.animation.AbortingCollector
import app.deposit3.FlowMapper
import app.flow.transform.EventMappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class SwitchedFlowCollector(@JvmField val upstream: Flow<*>, @JvmField val kind: Int) : Flow<Any?> {
    /**
     * Kinds 0–7 and 9–17 map to FlowMapper codes, so kind 9 goes to code 17 with 8 skipped. Kinds
     * 18–28 map to EventMappingCollector codes. Any other kind, including negatives or values
     * above 28, falls through to EventMappingCollector code 24.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(FlowMapper(collector, 1))
            1 -> upstream.collect(FlowMapper(collector, 2))
            2 -> upstream.collect(FlowMapper(collector, 4))
            3 -> upstream.collect(FlowMapper(collector, 5))
            4 -> upstream.collect(FlowMapper(collector, 10))
            5 -> upstream.collect(FlowMapper(collector, 13))
            6 -> upstream.collect(FlowMapper(collector, 14))
            7 -> upstream.collect(FlowMapper(collector, 15))
            8 -> {
                // The collector aborts the upstream once it has seen enough values;
                // only an abort carrying this marker is swallowed.
                val ownershipMarker = Any()
                val consumed = f80.g0_2(0)
                try {
                    upstream.collect(AbortingCollector(8, consumed, collector, ownershipMarker))
                } catch (e: AbortFlowException) {
                    // The check uses identity, not equality, to tie the abort to this call's own
                    // marker. An abort owned by anything else propagates, so outer operators still
                    // receive their own aborts.
                    if (e.owner !== ownershipMarker) {
                        throw e
                    }
                }
            }
            9 -> upstream.collect(FlowMapper(collector, 17))
            10 -> upstream.collect(FlowMapper(collector, 18))
            11 -> upstream.collect(FlowMapper(collector, 21))
            12 -> upstream.collect(FlowMapper(collector, 22))
            13 -> upstream.collect(FlowMapper(collector, 24))
            14 -> upstream.collect(FlowMapper(collector, 25))
            15 -> upstream.collect(FlowMapper(collector, 26))
            16 -> upstream.collect(FlowMapper(collector, 28))
            17 -> upstream.collect(FlowMapper(collector, 29))
            18 -> upstream.collect(EventMappingCollector(collector, 0))
            19 -> upstream.collect(EventMappingCollector(collector, 1))
            20 -> upstream.collect(EventMappingCollector(collector, 9))
            21 -> upstream.collect(EventMappingCollector(collector, 12))
            22 -> upstream.collect(EventMappingCollector(collector, 14))
            23 -> upstream.collect(EventMappingCollector(collector, 15))
            24 -> upstream.collect(EventMappingCollector(collector, 16))
            25 -> upstream.collect(EventMappingCollector(collector, 20))
            26 -> upstream.collect(EventMappingCollector(collector, 21))
            27 -> upstream.collect(EventMappingCollector(collector, 22))
            28 -> upstream.collect(EventMappingCollector(collector, 23))
            else -> upstream.collect(EventMappingCollector(collector, 24))
        }
    }
}
