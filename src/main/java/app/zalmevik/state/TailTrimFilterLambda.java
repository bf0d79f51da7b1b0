/*
 * Puts the held Presenter on top of a list of states. Kind 0 drops the last element, whatever its
 * class, and appends the presenter. Any other kind removes every exact Presenter entry and appends
 * the presenter after the remaining states.
 */
package app.zalmevik.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class TailTrimFilterLambda implements Function1 {
    public final int kind;
    public final Presenter source;

    public TailTrimFilterLambda(Presenter source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        List states;

        int kind = this.kind;
        Presenter presenter = this.source;
        switch (kind) {
            case 0: {
                List states1 = (List) value;

                // Unlike ListTrimLambda, no size check comes before dropLast. Example: [A, B]
                // gives [A, presenter].
                List tail = CollectionUtils.dropLast(1, states1);
                List mergedTail = (List) CollectionUtils.plus(tail, presenter);

                return mergedTail;
            }

            default: {
                states = (List) value;

                ArrayList otherStates = new ArrayList();
                for (Object state : states) {
                    // A null element throws NullPointerException; [Presenter p1, A] with presenter
                    // p2 gives [A, p2].
                    if (state.getClass() != Presenter.class) {
                        otherStates.add(state);
                    }
                }

                List mergedStates =
                    (List) CollectionUtils.plus(otherStates, presenter);

                return mergedStates;
            }
        }
    }
}
