/*
 * Replaces every PartnerDetailsState in a list of states with the held source. Both kinds keep the
 * other states in their original order and append source through CollectionUtils.plus, so kind
 * does not affect the result.
 */
package app.zalmevik.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class PartnerDetailsFilterLambda implements Function1 {
    public final int kind;
    public final PartnerDetailsState source;

    public PartnerDetailsFilterLambda(PartnerDetailsState source, int kind) {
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
                    // Example: [A, PartnerDetailsState p1] with source p2 gives [A, p2].
                    if (state.getClass() != PartnerDetailsState.class) {
                        otherStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(otherStates, source);

                return mergedStates;
            }

            default: {
                List states = (List) value;

                ArrayList otherStates = new ArrayList();
                for (Object state : states) {
                    if (state.getClass() != PartnerDetailsState.class) {
                        otherStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(otherStates, source);

                return mergedStates;
            }
        }
    }
}
