/*
 * Wraps a downstream collector before collecting from a SwitchedFlowCollector. The kind fixed at
 * construction picks one of eight collector classes and the integer handed to its constructor;
 * collect builds that wrapper around the given collector, collects the source into it and turns
 * the source's outcome into this method's return. A fresh wrapper is made on every collect call,
 * so separate collections share no wrapper. What each integer means is up to the wrapper class
 * that receives it.
 */
package app.trading;

import app.actions.CollectorSwitch;
import app.adapt.AdaptingCollector;
import app.convert.ConvertingCollector;
import app.feature.SwitchedFlowCollector;
import app.forward.ForwardingCollector;
import app.map.MappingCollector;
import app.relay.RelayCollector;
import app.select.SelectingCollector;
import app.transform.TransformingCollector;

import jb0.i_2;
import jb0.j_2;

import kotlin.Unit;

// Collects the source through a collector wrapper chosen by kind.
public final class MappedFlow implements i_2 {
    /**
     * Selects the branch in collect; values 0 to 19 each have their own branch and every other
     * value, negative ones included, takes the default.
     */
    public final int kind;
    /**
     * The upstream flow; every branch collects from it.
     */
    public final SwitchedFlowCollector source;

    public MappedFlow(SwitchedFlowCollector switchedFlowCollector, int i) {
        this.kind = i;
        this.source = switchedFlowCollector;
    }

    @Override
    public final Object collect(j_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            // Kinds 0 and 1 use CollectorSwitch, with 18 and 26.
            case 0: {
                // Built around flowCollector for this call only; whatever reaches the downstream
                // collector passes through this wrapper.
                CollectorSwitch collectorSwitch = new CollectorSwitch(flowCollector, 18);
                // Exceptions from the source or the wrapper are not caught here and reach the
                // caller.
                Object result = this.source.collect(collectorSwitch, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                // Same pattern as kind 0 with another number; a new kind belongs in its own branch
                // before default so existing values keep their wrapper.
                CollectorSwitch collectorSwitch = new CollectorSwitch(flowCollector, 26);
                Object result = this.source.collect(collectorSwitch, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Kinds 2 to 5 use RelayCollector, with 2, 13, 14 and 24 in that order.
            case 2: {
                RelayCollector relayCollector = new RelayCollector(flowCollector, 2);
                Object result = this.source.collect(relayCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                RelayCollector relayCollector = new RelayCollector(flowCollector, 13);
                Object result = this.source.collect(relayCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                RelayCollector relayCollector = new RelayCollector(flowCollector, 14);
                Object result = this.source.collect(relayCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                RelayCollector relayCollector = new RelayCollector(flowCollector, 24);
                Object result = this.source.collect(relayCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Kinds 6 and 7 use ForwardingCollector, with 19 and 20.
            case 6: {
                ForwardingCollector forwardingCollector = new ForwardingCollector(flowCollector, 19);
                Object result = this.source.collect(forwardingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 7: {
                ForwardingCollector forwardingCollector = new ForwardingCollector(flowCollector, 20);
                Object result = this.source.collect(forwardingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Kinds 8 to 10 use AdaptingCollector with 8, 9 and 11, so kind 10 passes 11, not 10.
            case 8: {
                AdaptingCollector adaptingCollector = new AdaptingCollector(flowCollector, 8);
                Object result = this.source.collect(adaptingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 9: {
                AdaptingCollector adaptingCollector = new AdaptingCollector(flowCollector, 9);
                Object result = this.source.collect(adaptingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 10: {
                AdaptingCollector adaptingCollector = new AdaptingCollector(flowCollector, 11);
                Object result = this.source.collect(adaptingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Kinds 11 and 12 use ConvertingCollector, with 2 and 4.
            case 11: {
                ConvertingCollector convertingCollector = new ConvertingCollector(flowCollector, 2);
                Object result = this.source.collect(convertingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 12: {
                ConvertingCollector convertingCollector = new ConvertingCollector(flowCollector, 4);
                Object result = this.source.collect(convertingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Kind 13 is the only one using SelectingCollector, with 20.
            case 13: {
                SelectingCollector selectingCollector = new SelectingCollector(flowCollector, 20);
                Object result = this.source.collect(selectingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Kinds 14 to 18 use TransformingCollector, with 17, 20, 21, 24 and 25.
            case 14: {
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, 17);
                Object result = this.source.collect(transformingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 15: {
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, 20);
                Object result = this.source.collect(transformingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 16: {
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, 21);
                Object result = this.source.collect(transformingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 17: {
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, 24);
                Object result = this.source.collect(transformingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 18: {
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, 25);
                Object result = this.source.collect(transformingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Kind 19 uses MappingCollector with 2.
            case 19: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 2);
                Object result = this.source.collect(mappingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Every other kind, including 20 and any negative value, uses MappingCollector with 3.
            default: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 3);
                Object result = this.source.collect(mappingCollector, continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
