/*
 * Function applied to a list that puts the held OtpSchemeRoute target at the end. Kind 0 only
 * removes the list's first entry before appending, whatever that entry's class; kinds 1 to 4 and
 * every other value remove all entries whose runtime class is exactly OtpSchemeRoute, then append.
 * The kind is fixed at construction, so one instance always applies one rule.
 */
package app.account.flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class ClassExcludingFilter implements Function1 {
    /**
     * Selects the rule: 0 for drop-first, any other value for the class filter.
     */
    public final int kind;
    public final OtpSchemeRoute target;

    public ClassExcludingFilter(OtpSchemeRoute target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 drops the first entry; the others drop every entry of the target's class. Then the target is appended.
    @Override
    public final Object invoke(Object items) {
        switch (kind) {
            case 0:
                // Example: [R1, X, R2] with target T gives [X, R2, T]; unlike the other kinds, a
                // route past the first position survives next to the new one.
                return CollectionUtils.plus((Collection) CollectionUtils.drop(1, (List) items), target);
            case 1:
                {
                    // Example for kinds 1 to 4 and the default: [R1, X, R2] with target T gives
                    // [X, T], keeping non-route entries in order.
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        // Matching by getClass() rather than instanceof means an instance of a
                        // subclass is kept.
                        if (item.getClass() == OtpSchemeRoute.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
            case 2:
                {
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        if (item.getClass() == OtpSchemeRoute.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
            case 3:
                {
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        if (item.getClass() == OtpSchemeRoute.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
            case 4:
                {
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        if (item.getClass() == OtpSchemeRoute.class) {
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
                        if (item.getClass() == OtpSchemeRoute.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
        }
    }
}
