/*
 * Flow that forwards collection of its FlowOperator source through a collector chosen by branch:
 * MappingCollector for 0, EventMappingCollector for 1, and TrailingSkipCollector otherwise. Each
 * collector wraps the downstream collector.
 */
package app.trading.otp;

import app.flow.transform.EventMappingCollector;

import app.belvara.MappingCollector;

import app.profile.settings.FlowOperator;

import app.transfer.ui.TrailingSkipCollector;

import jb0.i_2;
import jb0.j_2;

import kotlin.Unit;

public final class SwitchingFlow implements i_2 {

    public final FlowOperator source;
    public final int branch;

    @Override
    public final Object collect(final j_2 collector, final kotlin.coroutines.Continuation continuation) {
        Object collect;
        switch (branch) {
            case 0: {
                collect = this.source.collect(new MappingCollector(collector, 16), continuation);
                // If the source suspended, the COROUTINE_SUSPENDED marker is passed up unchanged
                // so the caller suspends too; any other result completes with Unit.
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.a;
                }
                break;
            }
            case 1: {
                collect = this.source.collect(new EventMappingCollector(collector, 17), continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.a;
                }
                break;
            }

            // Every branch value other than 0 and 1, including negative values, lands here.
            default: {
                collect = this.source.collect(new TrailingSkipCollector(collector, 1), continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.a;
                }
                break;
            }
        }
        return collect;
    }

    public SwitchingFlow(final FlowOperator source, int branch) {
        this.branch = branch;
        this.source = source;
    }
}
