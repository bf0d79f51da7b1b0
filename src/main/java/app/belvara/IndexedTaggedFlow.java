/*
 * Wraps an upstream Flow so that each collection passes its items through a collector adapter
 * chosen by the fixed stage number. Stages 0 to 13 use MappingCollector, 14 to 28 use
 * FlowTransform, and any other stage uses FlowMapper with mode 0. Each adapter receives the
 * downstream collector and a mode. Nothing runs until collect is called, and every call builds a
 * fresh adapter, so collections share no adapter state. The return value follows the coroutine
 * convention: either the suspension marker or Unit.
 */
package app.belvara;

import app.deposit3.FlowMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import trading.FlowTransform;

public final class IndexedTaggedFlow implements Flow {
    /**
     * The flow being adapted; it is collected once per call to collect and is not cached or
     * replayed here.
     */
    public final Flow upstream;
    /**
     * Selects both the adapter class and its mode, and is fixed at construction, so one instance
     * adapts the same way every time. Values outside 0..28, including negatives, reach the default
     * branch.
     */
    public final int stage;

    public IndexedTaggedFlow(Flow flow, int stage) {
        this.stage = stage;
        this.upstream = flow;
    }

    /**
     * Delegates to upstream.collect with the wrapped collector and the caller's continuation, so
     * suspension and cancellation pass straight through. If upstream returns COROUTINE_SUSPENDED,
     * that marker is handed back so the caller suspends too. Any other return value is dropped and
     * replaced by Unit, because collecting yields no value.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each stage picks the collector wrapper and its mode.
        switch (this.stage) {
            // The stage-to-mode table for MappingCollector is not a fixed offset: stages 0..13 map
            // to modes 0, 4, 5, 6, 7, 8, 10, 11, 17, 19, 21, 22, 23, 27. For example, stage 8
            // builds MappingCollector with mode 17.
            case 0:
                Object  collect =  this.upstream.collect(new MappingCollector(flowCollector, 0), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object  collect2 =  this.upstream.collect(new MappingCollector(flowCollector, 4), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object  collect3 =  this.upstream.collect(new MappingCollector(flowCollector, 5), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object  collect4 =  this.upstream.collect(new MappingCollector(flowCollector, 6), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object  collect5 =  this.upstream.collect(new MappingCollector(flowCollector, 7), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object  collect6 =  this.upstream.collect(new MappingCollector(flowCollector, 8), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            // Mode 9 is never produced: stage 5 gives mode 8 and stage 6 jumps to mode 10.
            case 6:
                Object  collect7 =  this.upstream.collect(new MappingCollector(flowCollector, 10), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                Object  collect8 =  this.upstream.collect(new MappingCollector(flowCollector, 11), continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            case 8:
                Object  collect9 =  this.upstream.collect(new MappingCollector(flowCollector, 17), continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            case 9:
                Object  collect10 =  this.upstream.collect(new MappingCollector(flowCollector, 19), continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
            case 10:
                Object  collect11 =  this.upstream.collect(new MappingCollector(flowCollector, 21), continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : Unit.INSTANCE;
            case 11:
                Object  collect12 =  this.upstream.collect(new MappingCollector(flowCollector, 22), continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : Unit.INSTANCE;
            case 12:
                Object  collect13 =  this.upstream.collect(new MappingCollector(flowCollector, 23), continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : Unit.INSTANCE;
            // Stage 13 is the last MappingCollector case, and mode 27 is the highest mode it
            // receives here.
            case 13:
                Object  collect14 =  this.upstream.collect(new MappingCollector(flowCollector, 27), continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : Unit.INSTANCE;
            // From stage 14 the adapter switches to FlowTransform from the trading package, and
            // numbering restarts at mode 0. This mode 0 belongs to a different class than the
            // MappingCollector mode 0 of stage 0.
            case 14:
                Object  collect15 =  this.upstream.collect(new FlowTransform(flowCollector, 0), continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : Unit.INSTANCE;
            // FlowTransform modes for stages 14..28 run 0, 3, 7, 8, 9, 10, 11, 12, 15, 16, 22, 23,
            // 25, 27, 29. So stage 15 gives mode 3 and stage 28 gives mode 29.
            case 15:
                Object  collect16 =  this.upstream.collect(new FlowTransform(flowCollector, 3), continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : Unit.INSTANCE;
            case 16:
                Object  collect17 =  this.upstream.collect(new FlowTransform(flowCollector, 7), continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : Unit.INSTANCE;
            // Stages 17 to 21 use the consecutive run of modes 8 through 12; the gaps resume at
            // stage 22 with mode 15.
            case 17:
                Object  collect18 =  this.upstream.collect(new FlowTransform(flowCollector, 8), continuation);
                return collect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect18 : Unit.INSTANCE;
            case 18:
                Object  collect19 =  this.upstream.collect(new FlowTransform(flowCollector, 9), continuation);
                return collect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect19 : Unit.INSTANCE;
            case 19:
                Object  collect20 =  this.upstream.collect(new FlowTransform(flowCollector, 10), continuation);
                return collect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect20 : Unit.INSTANCE;
            case 20:
                Object  collect21 =  this.upstream.collect(new FlowTransform(flowCollector, 11), continuation);
                return collect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect21 : Unit.INSTANCE;
            case 21:
                Object  collect22 =  this.upstream.collect(new FlowTransform(flowCollector, 12), continuation);
                return collect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect22 : Unit.INSTANCE;
            case 22:
                Object  collect23 =  this.upstream.collect(new FlowTransform(flowCollector, 15), continuation);
                return collect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect23 : Unit.INSTANCE;
            case 23:
                Object  collect24 =  this.upstream.collect(new FlowTransform(flowCollector, 16), continuation);
                return collect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect24 : Unit.INSTANCE;
            case 24:
                Object  collect25 =  this.upstream.collect(new FlowTransform(flowCollector, 22), continuation);
                return collect25 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect25 : Unit.INSTANCE;
            case 25:
                Object  collect26 =  this.upstream.collect(new FlowTransform(flowCollector, 23), continuation);
                return collect26 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect26 : Unit.INSTANCE;
            case 26:
                Object  collect27 =  this.upstream.collect(new FlowTransform(flowCollector, 25), continuation);
                return collect27 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect27 : Unit.INSTANCE;
            case 27:
                Object  collect28 =  this.upstream.collect(new FlowTransform(flowCollector, 27), continuation);
                return collect28 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect28 : Unit.INSTANCE;
            // Stage 28 is the highest explicit case; stage 29 or above falls to the default.
            case 28:
                Object  collect29 =  this.upstream.collect(new FlowTransform(flowCollector, 29), continuation);
                return collect29 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect29 : Unit.INSTANCE;
            // Catches every stage not listed, such as -1 or 30, and wraps the collector in
            // FlowMapper mode 0 from the deposit3 package. An unlisted stage therefore still
            // collects, through this adapter.
            default:
                Object  collect30 =  this.upstream.collect(new FlowMapper(flowCollector, 0), continuation);
                return collect30 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect30 : Unit.INSTANCE;
        }
    }
}
