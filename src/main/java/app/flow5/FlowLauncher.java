/*
 * Adapts a ProfitLossMapper into a flow by wrapping the downstream collector. Variant 0 uses an
 * EventMappingCollector with code 18 and any other variant uses a FlowCollectorAdapter with code
 * 12. A new wrapper is built on each collect.
 */
package app.flow5;

import app.deposit.ProfitLossMapper;
import app.flow.transform.EventMappingCollector;

import kotlin.Unit;

public final class FlowLauncher implements jb0.i_2 {
    public final int variant;
    public final ProfitLossMapper upstream;

    public FlowLauncher(ProfitLossMapper profitLossMapper, int i) {
        this.variant = i;
        this.upstream = profitLossMapper;
    }

    @Override
    public final Object collect(jb0.j_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object collect = this.upstream.collect(new EventMappingCollector(flowCollector, 18), continuation);
                // A suspended upstream collection is passed back unchanged so the caller suspends
                // too; any other result becomes Unit.
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            default:
                Object collect2 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 12), continuation);
                if (collect2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
