/*
 * Replaces every AllStatistics entry in a list of states with the held source. invoke keeps, in
 * their original order, the elements whose runtime class is not exactly AllStatistics. It then
 * passes that list and source to CollectionUtils.plus and returns the result. Both kinds run the
 * same steps, so kind does not change the outcome.
 */
package app.zalmevik.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class AgentFilterLambda implements Function1 {
    public final int kind;
    public final AllStatistics source;

    public AgentFilterLambda(AllStatistics source, int kind) {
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
                    // Matches the exact class, so a subclass instance is kept; a null element
                    // throws NullPointerException here. Example: [A, AllStatistics s1, B] with
                    // source s2 gives [A, B, s2].
                    if (state.getClass() != AllStatistics.class) {
                        otherStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(otherStates, source);

                return mergedStates;
            }

            default: {
                List states1 = (List) value;

                ArrayList nonStatsStates = new ArrayList();
                for (Object state : states1) {
                    if (state.getClass() != AllStatistics.class) {
                        nonStatsStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(nonStatsStates, source);

                return mergedStates;
            }
        }
    }
}
