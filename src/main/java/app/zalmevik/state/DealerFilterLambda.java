/*
 * Replaces every CopyingRoute in a list of states with the held route. ActionLambda builds it with
 * kind 0 and FilterActionLambda with kind 1. Both branches filter out exact CopyingRoute
 * instances, keep the rest in order and append the route through CollectionUtils.plus.
 */
package app.zalmevik.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class DealerFilterLambda implements Function1 {
    public final int kind;
    public final CopyingRoute source;

    public DealerFilterLambda(CopyingRoute source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        CopyingRoute route = this.source;
        switch (kind) {
            case 0: {
                List states = (List) value;

                ArrayList otherStates = new ArrayList();
                for (Object state : states) {
                    // A null element throws NullPointerException at getClass(). Example: [A,
                    // CopyingRoute r1, B] with route r2 gives [A, B, r2].
                    if (state.getClass() != CopyingRoute.class) {
                        otherStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(otherStates, route);

                return mergedStates;
            }

            default: {
                List states1 = (List) value;

                ArrayList nonRouteStates = new ArrayList();
                for (Object state : states1) {
                    if (state.getClass() != CopyingRoute.class) {
                        nonRouteStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(nonRouteStates, route);

                return mergedStates;
            }
        }
    }
}
