/*
 * Function applied to a list that removes every entry whose runtime class is exactly AuthFlow and
 * appends the held AuthFlow target, leaving one such entry at the end. Kind 0 and every other kind
 * run the same code.
 */
package app.account.flow;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class PendingVerificationFilter implements Function1 {
    public final int kind;
    public final AuthFlow target;

    public PendingVerificationFilter(AuthFlow target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Drops every entry of the target's class, then appends the target.
    @Override
    public final Object invoke(Object items) {
        switch (kind) {
            case 0:
                {
                    // Example: [F1, X, F2] with target T yields [X, T]; non-AuthFlow entries keep
                    // their relative order.
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        // getClass() equality keeps instances of any AuthFlow subclass, which
                        // instanceof would have removed.
                        if (item.getClass() == AuthFlow.class) {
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
                        if (item.getClass() == AuthFlow.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
        }
    }
}
