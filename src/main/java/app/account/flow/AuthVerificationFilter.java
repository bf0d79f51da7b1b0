/*
 * Function applied to a list that replaces any existing AuthVerification entries with the one held
 * target, so the output carries a single entry of that class, placed last. The kind passed in
 * selects a branch, but every branch runs the same filter, so kind does not change the result.
 */
package app.account.flow;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class AuthVerificationFilter implements Function1 {
    /**
     * Branch selector; any value, including ones outside 0 and 1, reaches a branch that does the
     * same work.
     */
    public final int kind;
    public final AuthVerification target;

    public AuthVerificationFilter(AuthVerification target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Drops every entry of the target's class, then appends the target.
    @Override
    public final Object invoke(Object items) {
        switch (kind) {
            case 0:
                {
                    // Example: [A1, X, A2] with target T yields [X, T]; an input with no
                    // AuthVerification entries simply gains T at the end.
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        // Exact runtime class test; entries of any other class keep their relative
                        // order.
                        if (item.getClass() == AuthVerification.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
            case 1:
                {
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        if (item.getClass() == AuthVerification.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
            default:
                {
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        if (item.getClass() == AuthVerification.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
        }
    }
}
