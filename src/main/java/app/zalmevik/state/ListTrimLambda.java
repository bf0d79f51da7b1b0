/*
 * Edits a list of navigation states. The trim kinds return the list one element shorter when it
 * holds more than one. The move kinds filter out one singleton class and append its shared
 * INSTANCE. trimHead and trimHeadChecked are shared instances of kinds 0 and 1, which run
 * identical steps.
 */
package app.zalmevik.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

/**
 * Kinds 0 and 1 pop the top state. Kind 2 moves ZalmeVikSettings to the top, and every other kind
 * does the same for DeletedMessageCompanion.
 */
public final class ListTrimLambda implements Function1 {
    public final int kind;

    public ListTrimLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List states;
        List screenStates;
        List tail;
        ArrayList nonTradeStates;

        int kind = this.kind;
        switch (kind) {
            case 0: {
                states = (List) value;

                // A list of size 0 or 1 is returned as it is, so the last state is never removed.
                // Example: [A, B, C] gives [A, B]; [A] gives [A].
                screenStates = states.size() > 1 ? states : null;
                if (screenStates != null) {
                    List less = CollectionUtils.dropLast(1, screenStates);
                    // If dropLast yields null, the untrimmed list is returned.
                    tail = less != null ? less : states;
                } else {
                    tail = states;
                }

                break;
            }

            case 1: {
                states = (List) value;

                screenStates = states.size() > 1 ? states : null;
                if (screenStates != null) {
                    List less = CollectionUtils.dropLast(1, screenStates);
                    tail = less != null ? less : states;
                } else {
                    tail = states;
                }

                break;
            }

            // Removes every ZalmeVikSettings and appends the shared INSTANCE, so it ends up
            // exactly once and on top.
            case 2: {
                List states1 = (List) value;

                nonTradeStates = new ArrayList();
                for (Object state : states1) {
                    if (state.getClass() != ZalmeVikSettings.class) {
                        nonTradeStates.add(state);
                    }
                }

                List lastScreenState = (List)
                    CollectionUtils.plus(nonTradeStates, ZalmeVikSettings.INSTANCE);

                return lastScreenState;
            }

            default: {
                List states2 = (List) value;

                nonTradeStates = new ArrayList();
                for (Object state : states2) {
                    // Same removal as kind 2 but for DeletedMessageCompanion, whose INSTANCE is
                    // appended after the filtered list.
                    if (state.getClass() != DeletedMessageCompanion.class) {
                        nonTradeStates.add(state);
                    }
                }

                List lastScreenState = (List)
                    CollectionUtils.plus(nonTradeStates, DeletedMessageCompanion.INSTANCE);

                return lastScreenState;
            }
        }

        return tail;
    }

    /**
     * Shared kind 0 instance, so callers need not allocate a trimmer each time.
     */
    public static final ListTrimLambda trimHead = new ListTrimLambda(0);

    /**
     * Shared kind 1 instance; it returns the same result as trimHead.
     */
    public static final ListTrimLambda trimHeadChecked = new ListTrimLambda(1);
}
