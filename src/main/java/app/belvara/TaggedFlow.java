/*
 * Wraps an upstream Flow so each collection runs through a KeyedFlowFilter built from the
 * downstream collector, the stored tag and a mode picked by stage. Every collect call makes a new
 * filter. Suspension is passed through to the caller, and any completed result becomes Unit.
 */
package app.belvara;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedFlow implements Flow {
    public final Flow upstream;
    /**
     * Handed unchanged to every filter this flow creates; the same tag applies whatever the stage.
     */
    public final String tag;
    public final int stage;

    public TaggedFlow(Flow flow, String tag, int stage) {
        this.stage = stage;
        this.upstream = flow;
        this.tag = tag;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each stage wraps the collector with a different filter mode.
        switch (this.stage) {
            // Stages 0..5 give modes 0, 2, 3, 4, 5, 6, skipping mode 1; stage 3, for example,
            // gives mode 4.
            case 0:
                Object  collect =  this.upstream.collect(new KeyedFlowFilter(flowCollector,  this.tag, 0), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object  collect2 =  this.upstream.collect(new KeyedFlowFilter(flowCollector,  this.tag, 2), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object  collect3 =  this.upstream.collect(new KeyedFlowFilter(flowCollector,  this.tag, 3), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object  collect4 =  this.upstream.collect(new KeyedFlowFilter(flowCollector,  this.tag, 4), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object  collect5 =  this.upstream.collect(new KeyedFlowFilter(flowCollector,  this.tag, 5), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object  collect6 =  this.upstream.collect(new KeyedFlowFilter(flowCollector,  this.tag, 6), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            // Any stage outside 0..5, such as 6 or -1, gets mode 9; modes 7 and 8 are never
            // produced here.
            default:
                Object  collect7 =  this.upstream.collect(new KeyedFlowFilter(flowCollector,  this.tag, 9), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
        }
    }
}
