/*
 * Adapts a ProfitLossMapper source into a flow. Its collect wraps the downstream collector and
 * delegates to the source. kind picks the wrapper: 0 uses a CollectorSwitch tagged 15, 1 uses a
 * MappingCollector tagged 4, and any other value uses a MappingCollector tagged 5.
 */
package app.deposit;

import app.actions.CollectorSwitch;
import app.calendar.MappingCollector;

import kotlin.Unit;

public final class CollectFlow implements jb0.i_2 {
    public final int kind;
    public final ProfitLossMapper source;

    public CollectFlow(ProfitLossMapper profitLossMapper, int kind) {
        this.kind = kind;
        this.source = profitLossMapper;
    }

    @Override
    public final Object collect(jb0.j_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object collect = this.source.collect(new CollectorSwitch(flowCollector, 15), continuation);
                // If the source suspends, the COROUTINE_SUSPENDED marker is passed up unchanged so
                // the caller suspends too. Any other return value means collection ended and is
                // replaced by Unit.
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 1: {
                Object collect = this.source.collect(new MappingCollector(flowCollector, 4), continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                Object collect = this.source.collect(new MappingCollector(flowCollector, 5), continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
