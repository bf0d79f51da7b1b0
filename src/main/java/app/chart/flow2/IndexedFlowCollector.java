/*
 * Wraps an upstream flow so that each value it emits passes through a SettingsEmitter before
 * reaching the downstream collector. The emitter receives the downstream collector, the chart
 * target and a mode picked from index.
 */
package app.chart.flow2;

import chart.model.ChartTarget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlowCollector implements Flow {
    public final int index;
    public final Flow upstream;
    public final ChartTarget source;

    /**
     * The index chosen here fixes the SettingsEmitter mode for every later collect on this object.
     */
    public IndexedFlowCollector(kb0.j_2 upstreamFlow, ChartTarget instrument, int i) {
        this.index = i;
        this.upstream = upstreamFlow;
        this.source = instrument;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.index;
        ChartTarget chartTarget = this.source;
        Flow flow = this.upstream;
        // Index 0 gives mode 0; any other index, such as 1 or 7, gives mode 1.
        switch (i) {
            case 0:
                Object collect = flow.collect(new SettingsEmitter(flowCollector, chartTarget, 0), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = Unit.INSTANCE;
                // A COROUTINE_SUSPENDED result is returned unchanged so the caller suspends as
                // well. Any other result means the upstream collect completed, and that is
                // reported as Unit.
                if (collect == coroutineSingletons) {
                    return collect;
                }
                return unit;
            default:
                Object collect2 = flow.collect(new SettingsEmitter(flowCollector, chartTarget, 1), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit2 = Unit.INSTANCE;
                if (collect2 == coroutineSingletons2) {
                    return collect2;
                }
                return unit2;
        }
    }
}
