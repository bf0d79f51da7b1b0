/*
 * Flow over a state flow that, on collection, wraps the downstream collector in an adapter chosen
 * by route and collects the source through it. Routes 0 to 2 use FlowTransform with 13, 14 and 26;
 * routes 3 to 8 use FlowMapper with 3, 6, 7, 19, 20 and 27; route 9 uses FlowCollectorAdapter with
 * 7; any other route uses TrailingSkipCollector with 6.
 */
package trading;

import app.flow5.FlowCollectorAdapter;
import app.transfer.ui.TrailingSkipCollector;
import app.deposit3.FlowMapper;

public final class TrailingRouteCollector implements jb0.i_2 {
    public final int route;
    public final jb0.z1_2 source;

    public TrailingRouteCollector(jb0.z1_2 stateFlow, int i) {
        this.route = i;
        this.source = stateFlow;
    }

    @Override
    public final Object collect(jb0.j_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        FlowCollectorAdapter flowCollectorAdapter;
        switch (this.route) {
            case 0:
                // Java switch cases share one scope, so later cases reuse the interceptor and
                // mapper locals declared in earlier ones.
                FlowTransform interceptor = new FlowTransform(flowCollector, 13);
                this.source.collect(interceptor, continuation);
                break;
            case 1:
                interceptor = new FlowTransform(flowCollector, 14);
                this.source.collect(interceptor, continuation);
                break;
            case 2:
                interceptor = new FlowTransform(flowCollector, 26);
                this.source.collect(interceptor, continuation);
                break;
            case 3:
                FlowMapper mapper = new FlowMapper(flowCollector, 3);
                this.source.collect(mapper, continuation);
                break;
            case 4:
                mapper = new FlowMapper(flowCollector, 6);
                this.source.collect(mapper, continuation);
                break;
            case 5:
                mapper = new FlowMapper(flowCollector, 7);
                this.source.collect(mapper, continuation);
                break;
            case 6:
                mapper = new FlowMapper(flowCollector, 19);
                this.source.collect(mapper, continuation);
                break;
            case 7:
                mapper = new FlowMapper(flowCollector, 20);
                this.source.collect(mapper, continuation);
                break;
            case 8:
                mapper = new FlowMapper(flowCollector, 27);
                this.source.collect(mapper, continuation);
                break;
            case 9:
                flowCollectorAdapter = new FlowCollectorAdapter(flowCollector, 7);
                this.source.collect(flowCollectorAdapter, continuation);
                break;
            // Example: route 10 or -1 lands here.
            default:
                TrailingSkipCollector trailingSkipCollector = new TrailingSkipCollector(flowCollector, 6);
                this.source.collect(trailingSkipCollector, continuation);
                break;
        }
        // The result of source.collect is discarded and COROUTINE_SUSPENDED is returned on every
        // route, whether or not the source call suspended.
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
