/*
 * A Flow that wraps an upstream Flow and, on each collect, hands the upstream a new intermediate
 * collector chosen by a fixed index. Indexes 0 to 10 select a MappingCollector, while 11 to 25 and
 * every other value select a TrailingSkipCollector. Each wrapper is built around the downstream
 * collector together with a number tied to the index. The upstream's collection drives all
 * emission, and this class keeps nothing between collections beyond its two final fields.
 */
package account.repository;

import app.trades.MappingCollector;
import app.transfer.ui.TrailingSkipCollector;
import jb0.Flow;
import jb0.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlowCollector implements Flow {
    /**
     * Chooses the wrapper kind and its number inside collect, and stays fixed for the life of the
     * instance. Any value above 25, or any negative value, takes the default branch.
     */
    public final int index;
    /**
     * The source flow. Each call to collect collects it once through the chosen wrapper, never
     * directly into the downstream collector.
     */
    public final Flow upstream;

    /**
     * The flow comes first and the index second, the reverse of the order in which the fields are
     * assigned.
     */
    public IndexedFlowCollector(Flow flow, int i) {
        this.index = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.index) {
            // Index 0 pairs a MappingCollector with 9. Cases 1 to 10 follow the same shape with
            // 10, 12, 13, 14, 15, 16, 26, 27, 28 and 29.
            case 0 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 9);
                Object obj = this.upstream.collect(collector, continuation);
                // Any non-suspended result, including a value the upstream returns, becomes
                // Unit.INSTANCE; only the suspension marker passes through unchanged.
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            // Index 1 uses 10. The number 11 is never passed to a MappingCollector by this switch.
            case 1 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 10);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            // Index 2 uses 12, not 11, so from here the number is no longer index plus 9.
            case 2 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 12);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }

            // Example: index 3 builds new MappingCollector(flowCollector, 13) and, if the upstream
            // finishes without suspending, returns Unit.INSTANCE.
            case 3 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 13);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 4 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 14);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 5 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 15);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 6 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 16);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            // At index 7 the number jumps from 16 to 26, so the table cannot be derived from the
            // index; edit each case as written.
            case 7 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 26);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 8 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 27);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 9 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 28);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            // Index 10 uses 29, the largest number this switch gives to a MappingCollector.
            case 10 -> {
                MappingCollector collector = new MappingCollector(flowCollector, 29);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            // Index 11 is the first TrailingSkipCollector case and uses 0. The numbers used for
            // this wrapper are 0, 4, 5, 7, 8, 11, and then 14 through 23 for the default.
            case 11 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 0);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 12 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 4);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }

            // Index 13 uses 5, and index 14 skips 6 and uses 7.
            case 13 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 5);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 14 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 7);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 15 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 8);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 16 -> {
                // Index 16 uses 11, then the numbers jump to 14 at index 17.
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 11);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            // From index 17 onward the number is the index minus 3: 17 gives 14, 25 gives 22, and
            // the default continues the run with 23.
            case 17 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 14);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 18 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 15);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 19 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 16);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 20 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 17);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 21 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 18);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 22 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 19);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 23 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 20);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 24 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 21);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            case 25 -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 22);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
            // Reached for index 26 and above and for any negative index; all of these share
            // TrailingSkipCollector with 23, so an out-of-range index never throws here.
            default -> {
                TrailingSkipCollector collector = new TrailingSkipCollector(flowCollector, 23);
                Object obj = this.upstream.collect(collector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : obj;
            }
        }
    }
}
