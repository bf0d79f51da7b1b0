/*
 * Adapts an upstream flow by choosing a wrapper around the downstream collector from index, then
 * letting upstream collect into that wrapper. Indices 0 to 4 build a CollectorSwitch with the
 * constants 3, 7, 8, 10 and 12. Indices 5 and 6 build a MappingCollector with 22 and 23. Index 7
 * builds a TrailingSkipCollector with 25, and any other index builds one with 26. What each
 * wrapper does with an item is defined in its own class.
 */
package app.feedback;

import app.actions.CollectorSwitch;
import app.trades.MappingCollector;
import app.transfer.ui.TrailingSkipCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the upstream flow through the collector that the index selects.
 */
public final class IndexedFlowCollector implements Flow {
    /**
     * Read on every collect call. Any value outside 0 to 7, negatives included, takes the default
     * branch.
     */
    public final int index;
    /**
     * The flow that is actually collected. This class hands each downstream collector to it only
     * inside a wrapper.
     */
    public final kb0.j_2 upstream;

    public IndexedFlowCollector(kb0.j_2 upstream, int i) {
        this.index = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A fresh wrapper is built for each collect call, so two collections of this flow never
        // share one.
        switch (this.index) {
            case 0:
                CollectorSwitch switchCollector = new CollectorSwitch(flowCollector, 3);
                Object obj = this.upstream.collect(switchCollector, continuation);
                // A COROUTINE_SUSPENDED marker is passed back unchanged so the caller suspends.
                // Any other value means upstream has finished, and collect answers Unit instead.
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj;
            case 1:
                CollectorSwitch switchCollector2 = new CollectorSwitch(flowCollector, 7);
                Object obj2 = this.upstream.collect(switchCollector2, continuation);
                return obj2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj2;
            case 2:
                CollectorSwitch switchCollector3 = new CollectorSwitch(flowCollector, 8);
                Object obj3 = this.upstream.collect(switchCollector3, continuation);
                return obj3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj3;
            case 3:
                CollectorSwitch switchCollector4 = new CollectorSwitch(flowCollector, 10);
                Object obj4 = this.upstream.collect(switchCollector4, continuation);
                return obj4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj4;
            case 4:
                CollectorSwitch switchCollector5 = new CollectorSwitch(flowCollector, 12);
                Object obj5 = this.upstream.collect(switchCollector5, continuation);
                return obj5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj5;
            case 5:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 22);
                Object obj6 = this.upstream.collect(mappingCollector, continuation);
                return obj6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj6;
            case 6:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 23);
                Object obj7 = this.upstream.collect(mappingCollector2, continuation);
                return obj7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj7;
            case 7:
                TrailingSkipCollector skipCollector = new TrailingSkipCollector(flowCollector, 25);
                Object obj8 = this.upstream.collect(skipCollector, continuation);
                return obj8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj8;
            // For example, index 9 or -1 ends here with the constant 26.
            default:
                TrailingSkipCollector skipCollector2 = new TrailingSkipCollector(flowCollector, 26);
                Object obj9 = this.upstream.collect(skipCollector2, continuation);
                return obj9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj9;
        }
    }
}
