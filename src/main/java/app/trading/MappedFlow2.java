/*
 * Adapts a FlowWrapper into a Flow by wrapping each downstream collector in one of several
 * collector types before collecting the source. The variant chosen at construction fixes both the
 * collector class and the integer handed to its constructor. Every collect call builds a new
 * wrapper, so no collector instance is shared between collections. Suspension passes straight
 * through, and any completed result from the source is replaced with Unit.
 */
package app.trading;

import app.actions.CollectorSwitch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.deposit3.FlowMapper;
import app.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.FlowWrapper;
import app.flow.transform.EventMappingCollector;
import app.flow5.FlowCollectorAdapter;
import app.belvara.MappingCollector;
import app.transfer.ui.TrailingSkipCollector;

import kotlin.Unit;

public final class MappedFlow2 implements Flow {
    // selects which collector wraps the downstream collector
    public final int variant;
    /**
     * Collected once per collect call, through whichever wrapper the variant selects.
     */
    public final FlowWrapper source;

    public MappedFlow2(FlowWrapper flowWrapper, int i) {
        this.variant = i;
        this.source = flowWrapper;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        Object obj2;
        Object obj3;
        Object obj4;
        Object obj5;
        Object obj6;
        Object obj7;
        Object obj8;
        FlowCollector collector;
        // Each case pairs a collector class with a fixed second argument; for example, variant 6
        // wraps the downstream in TrailingSkipCollector with 4, and variant 7 uses the same class
        // with 13.
        switch (this.variant) {
            case 0:
                collector = new CollectorSwitch(flowCollector, 19);
                obj = this.source.collect(collector, continuation);
                // If the source suspends, the COROUTINE_SUSPENDED marker is returned so the caller
                // suspends too; otherwise whatever the source returned is dropped and Unit is
                // returned.
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 1:
                collector = new CollectorSwitch(flowCollector, 20);
                obj2 = this.source.collect(collector, continuation);
                return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : Unit.INSTANCE;
            case 2:
                collector = new MappingCollector(flowCollector, 25);
                obj3 = this.source.collect(collector, continuation);
                return obj3 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj3 : Unit.INSTANCE;
            case 3:
                collector = new MappingCollector(flowCollector, 26);
                obj4 = this.source.collect(collector, continuation);
                return obj4 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj4 : Unit.INSTANCE;
            case 4:
                collector = new FlowMapper(flowCollector, 23);
                obj5 = this.source.collect(collector, continuation);
                return obj5 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj5 : Unit.INSTANCE;
            case 5:
                collector = new EventMappingCollector(flowCollector, 19);
                obj6 = this.source.collect(collector, continuation);
                return obj6 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj6 : Unit.INSTANCE;
            case 6:
                collector = new TrailingSkipCollector(flowCollector, 4);
                obj7 = this.source.collect(collector, continuation);
                return obj7 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj7 : Unit.INSTANCE;
            case 7:
                collector = new TrailingSkipCollector(flowCollector, 13);
                obj8 = this.source.collect(collector, continuation);
                return obj8 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj8 : Unit.INSTANCE;
            // Any variant outside 0 to 7, including a negative one, falls here and uses
            // FlowCollectorAdapter with 13.
            default:
                collector = new FlowCollectorAdapter(flowCollector, 13);
                Object collect = this.source.collect(collector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        }
    }
}
