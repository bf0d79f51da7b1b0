/*
 * Wraps a source flow so that collecting it collects the source through a DormantOption built from
 * the downstream collector, the TradeScreen and an index. collect returns Unit.a when the source's
 * collect returned without suspending, and hands COROUTINE_SUSPENDED back unchanged so the caller
 * suspends. Every branch is the same apart from the index given to DormantOption; caseIndex values
 * outside 0 to 16 send 17.
 */
package app.screen;

import app.trade.ui.TradeScreen;
import jb0.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import jb0.n1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The constructor only stores fields, so no work runs until collect, and each collect call builds
 * its own DormantOption.
 */
public final class TransformFlow implements Flow {
    public final int caseIndex;
    /**
     * Declared as Flow but set from an n1_2 in the constructor.
     */
    public final Flow source;
    /**
     * The same TradeScreen goes into every DormantOption, across all collections of this flow.
     */
    public final TradeScreen transform;

    /**
     * The arguments come in a different order from the fields: flow, screen, then index.
     */
    public TransformFlow(n1_2 flow, TradeScreen tradeScreen, int i) {
        this.caseIndex = i;
        this.source = flow;
        this.transform = tradeScreen;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // caseIndex is read once and only picks the index passed to DormantOption.
        int i = this.caseIndex;
        switch (i) {
            case 0:
                // The continuation goes straight to the source's collect, so this method suspends
                // exactly when the source does.
                Object objCollect = this.source.collect(new DormantOption(flowCollector, this.transform, 0), continuation);
                // Any result other than the suspension marker, whatever its value, is replaced by
                // Unit.a.
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect;
            case 1:
                Object objCollect2 = this.source.collect(new DormantOption(flowCollector, this.transform, 1), continuation);
                return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect2;
            case 2:
                Object objCollect3 = this.source.collect(new DormantOption(flowCollector, this.transform, 2), continuation);
                return objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect3;
            case 3:
                Object objCollect4 = this.source.collect(new DormantOption(flowCollector, this.transform, 3), continuation);
                return objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect4;
            case 4:
                Object objCollect5 = this.source.collect(new DormantOption(flowCollector, this.transform, 4), continuation);
                return objCollect5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect5;
            case 5:
                Object objCollect6 = this.source.collect(new DormantOption(flowCollector, this.transform, 5), continuation);
                return objCollect6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect6;
            case 6:
                Object objCollect7 = this.source.collect(new DormantOption(flowCollector, this.transform, 6), continuation);
                return objCollect7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect7;
            case 7:
                // Index 7 is passed through as is, like every case from 0 to 16.
                Object objCollect8 = this.source.collect(new DormantOption(flowCollector, this.transform, 7), continuation);
                return objCollect8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect8;
            case 8:
                Object objCollect9 = this.source.collect(new DormantOption(flowCollector, this.transform, 8), continuation);
                return objCollect9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect9;
            case 9:
                Object objCollect10 = this.source.collect(new DormantOption(flowCollector, this.transform, 9), continuation);
                return objCollect10 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect10;
            case 10:
                Object objCollect11 = this.source.collect(new DormantOption(flowCollector, this.transform, 10), continuation);
                return objCollect11 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect11;
            case 11:
                Object objCollect12 = this.source.collect(new DormantOption(flowCollector, this.transform, 11), continuation);
                return objCollect12 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect12;
            case 12:
                // DormantOption gets the collector first, then the shared TradeScreen, then the
                // index.
                Object objCollect13 = this.source.collect(new DormantOption(flowCollector, this.transform, 12), continuation);
                return objCollect13 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect13;
            case 13:
                Object objCollect14 = this.source.collect(new DormantOption(flowCollector, this.transform, 13), continuation);
                return objCollect14 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect14;
            case 14:
                Object objCollect15 = this.source.collect(new DormantOption(flowCollector, this.transform, 14), continuation);
                return objCollect15 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect15;
            case 15:
                Object objCollect16 = this.source.collect(new DormantOption(flowCollector, this.transform, 15), continuation);
                return objCollect16 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect16;
            case 16:
                Object objCollect17 = this.source.collect(new DormantOption(flowCollector, this.transform, 16), continuation);
                return objCollect17 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect17;
            default:
                // Reached for any caseIndex other than 0 to 16, negative values included;
                // caseIndex 40, for example, gives DormantOption index 17.
                Object objCollect18 = this.source.collect(new DormantOption(flowCollector, this.transform, 17), continuation);
                return objCollect18 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : objCollect18;
        }
    }
}
