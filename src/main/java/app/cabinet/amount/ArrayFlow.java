/*
 * A flow that combines an array of source flows into one stream. On collection, each variant pairs
 * a FlowEmitter variant with an array factory and hands both to CombineSupport.combine together
 * with the downstream collector and the sources. The factory supplies the typed array that holds
 * the latest value from each source, and the emitter turns that array into what the collector
 * receives. CabinetModule builds variant 0 from the trader detail flows of its routes.
 */
package app.cabinet.amount;

import kotlin.Unit;

import app.flow.DataFlow;

import app.flow.DataCollector;

import app.coroutines.ResumeHandle;

import app.coroutines.SuspendMarker;

import app.flowcombine.CombineSupport;

public final class ArrayFlow implements DataFlow {
    public final int variant;
    public final DataFlow[] sources;

    public ArrayFlow(DataFlow[] flowArr, int i) {
        this.variant = i;
        this.sources = flowArr;
    }

    /**
     * Either returns the coroutine suspension marker, so the caller's continuation is resumed
     * later, or returns Unit once combining completes without suspending. Every other result from
     * combine is replaced by Unit.
     */
    @Override
    public final Object collect(DataCollector flowCollector, ResumeHandle continuation) {
        int i = this.variant;
        DataFlow[] flowArr = this.sources;
        // Cases 0 to 7 pass the same number to both FlowEmitter and ArrayFactory. Case 8 passes 9
        // to both. The default case uses emitter 11 with the ArrayFactory from the portfolio2
        // package at variant 0.
        switch (i) {
            case 0:
                Object objA = CombineSupport.combine(new FlowEmitter(3, null, 0), flowCollector, new ArrayFactory(flowArr, 0), continuation, flowArr);
                // The marker is compared by identity, so it passes through unchanged and the
                // coroutine machinery still sees that collection suspended.
                if (objA != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA = Unit.INSTANCE;
                }
                return objA;
            case 1:
                Object objA2 = CombineSupport.combine(new FlowEmitter(3, null, 1), flowCollector, new ArrayFactory(flowArr, 1), continuation, flowArr);
                if (objA2 != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA2 = Unit.INSTANCE;
                }
                return objA2;
            case 2:
                Object objA3 = CombineSupport.combine(new FlowEmitter(3, null, 2), flowCollector, new ArrayFactory(flowArr, 2), continuation, flowArr);
                if (objA3 != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA3 = Unit.INSTANCE;
                }
                return objA3;
            case 3:
                Object objA4 = CombineSupport.combine(new FlowEmitter(3, null, 3), flowCollector, new ArrayFactory(flowArr, 3), continuation, flowArr);
                if (objA4 != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA4 = Unit.INSTANCE;
                }
                return objA4;
            case 4:
                Object objA5 = CombineSupport.combine(new FlowEmitter(3, null, 4), flowCollector, new ArrayFactory(flowArr, 4), continuation, flowArr);
                if (objA5 != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA5 = Unit.INSTANCE;
                }
                return objA5;
            case 5:
                Object objA6 = CombineSupport.combine(new FlowEmitter(3, null, 5), flowCollector, new ArrayFactory(flowArr, 5), continuation, flowArr);
                if (objA6 != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA6 = Unit.INSTANCE;
                }
                return objA6;
            case 6:
                Object objA7 = CombineSupport.combine(new FlowEmitter(3, null, 6), flowCollector, new ArrayFactory(flowArr, 6), continuation, flowArr);
                if (objA7 != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA7 = Unit.INSTANCE;
                }
                return objA7;
            case 7:
                Object objA8 = CombineSupport.combine(new FlowEmitter(3, null, 7), flowCollector, new ArrayFactory(flowArr, 7), continuation, flowArr);
                if (objA8 != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA8 = Unit.INSTANCE;
                }
                return objA8;
            case 8:
                Object objA9 = CombineSupport.combine(new FlowEmitter(3, null, 9), flowCollector, new ArrayFactory(flowArr, 9), continuation, flowArr);
                if (objA9 != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA9 = Unit.INSTANCE;
                }
                return objA9;
            default:
                Object objA10 = CombineSupport.combine(new FlowEmitter(3, null, 11), flowCollector, new app.portfolio2.ArrayFactory(flowArr, 0), continuation, flowArr);
                if (objA10 != SuspendMarker.COROUTINE_SUSPENDED) {
                    objA10 = Unit.INSTANCE;
                }
                return objA10;
        }
    }
}
