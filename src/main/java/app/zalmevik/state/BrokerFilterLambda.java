/*
 * Replaces every ChangeTradeGroup in a list of states with the held source. ActionLambda uses kind
 * 0 for trade information and kind 1 for trade change, but both branches run the same steps. Each
 * branch keeps the other states in order, appends source through CollectionUtils.plus and returns
 * that list.
 */
package app.zalmevik.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class BrokerFilterLambda implements Function1 {
    public final int kind;
    public final ChangeTradeGroup source;

    public BrokerFilterLambda(ChangeTradeGroup source, int kind) {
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
                    // Example: [A, ChangeTradeGroup g1] with source g2 gives [A, g2].
                    if (state.getClass() != ChangeTradeGroup.class) {
                        otherStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(otherStates, source);

                return mergedStates;
            }

            default: {
                List states1 = (List) value;

                ArrayList nonMutationStates = new ArrayList();
                for (Object state : states1) {
                    if (state.getClass() != ChangeTradeGroup.class) {
                        nonMutationStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(nonMutationStates, source);

                return mergedStates;
            }
        }
    }
}
