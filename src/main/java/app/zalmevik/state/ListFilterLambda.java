/*
 * Replaces every CloseTradeAction in a list of states with the held action. ActionLambda uses kind
 * 1, and kind 0 runs identical steps. Each branch keeps the other states in order and appends
 * source through CollectionUtils.plus.
 */
package app.zalmevik.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class ListFilterLambda implements Function1 {
    public final int kind;
    public final CloseTradeAction source;

    public ListFilterLambda(CloseTradeAction source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                List states = (List) value;

                ArrayList otherStates = new ArrayList();
                for (Object state : states) {
                    // Matches the exact runtime class; a null element throws NullPointerException.
                    // Example: [A, CloseTradeAction c1, B] with source c2 gives [A, B, c2].
                    if (state.getClass() != CloseTradeAction.class) {
                        otherStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(
                        otherStates,
                        source
                    );

                return mergedStates;
            }

            default: {
                List states1 = (List) value;

                ArrayList nonScreenStates = new ArrayList();
                for (Object state : states1) {
                    if (state.getClass() != CloseTradeAction.class) {
                        nonScreenStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(nonScreenStates, source);

                return mergedStates;
            }
        }
    }
}
