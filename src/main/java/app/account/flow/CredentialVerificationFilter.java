/*
 * Function applied to a list that replaces every CredentialVerification2 entry with the single
 * held target at the end. All three branches of the kind switch run identical code, so any kind
 * value yields the same list.
 */
package app.account.flow;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class CredentialVerificationFilter implements Function1 {
    public final int kind;
    /**
     * Appended last on every call, whether or not an equal entry was removed.
     */
    public final CredentialVerification2 target;

    public CredentialVerificationFilter(CredentialVerification2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Drops every entry of the target's class, then appends the target.
    @Override
    public final Object invoke(Object items) {
        switch (kind) {
            case 0:
                {
                    // Example: [C1, X, C2] with target T yields [X, T]; a list with no matching
                    // entries simply gains T at the end.
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        // Exact runtime class comparison rather than instanceof; the cast above
                        // throws ClassCastException if the input is not a List.
                        if (item.getClass() == CredentialVerification2.class) {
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
                        if (item.getClass() == CredentialVerification2.class) {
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
                        if (item.getClass() == CredentialVerification2.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
        }
    }
}
