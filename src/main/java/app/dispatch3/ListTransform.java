/*
 * Reshapes a list of AccessibilityStateHolder entries in one of three ways, picked by kind. It can
 * drop the head, re-append the RalvoVoIntents singleton at the end, or cut the list after its last
 * InstrumentDetails. Kinds 0 to 2 share one path and have ready instances in static fields; any
 * other kind has to be built with the constructor. Each call reads only its argument and the fixed
 * kind.
 */
package app.dispatch3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

import app.util.CollectionUtils;
import app.util.EmptyList;

/**
 * List transforms chosen by kind. Kinds 0 to 2 drop the head, 3 moves RalvoVoIntents to the
 * end, and any other kind trims after the last InstrumentDetails.
 */
public final class ListTransform implements Function1 {
    /**
     * Built once in the static block with kind 0, as the next two fields are with kinds 1 and 2.
     */
    public static final ListTransform DROP_FIRST;
    public static final ListTransform DROP_FIRST_ALT;
    public static final ListTransform DROP_FIRST_ALT2;
    public final int kind;


    public ListTransform(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                List list = (List)object;
                List result = EmptyList.INSTANCE;
                // keep everything up to and including the last InstrumentDetails entry
                ListIterator iterator = list.listIterator(list.size());
                // Scanning from the end finds the last match first; for [A, InstrumentDetails d,
                // B, C] previous() returns C, B, then d, nextIndex() is 1, and take(list, 2) gives
                // [A, d].
                while (iterator.hasPrevious()) {
                    // Each element must be an AccessibilityStateHolder, or the cast throws
                    // ClassCastException.
                    if ((AccessibilityStateHolder)iterator.previous() instanceof InstrumentDetails) {
                        result = CollectionUtils.take(list, iterator.nextIndex() + 1);
                        break;
                    }
                }
                // If no InstrumentDetails was found, result is still the empty list, so only the
                // first element is kept.
                if (result.isEmpty()) {
                    return CollectionUtils.take(list, 1);
                }
                return result;
            }
            case 3: {
                Iterator iterator = ((List)object).iterator();
                List list = new ArrayList();
                while (iterator.hasNext()) {
                    Object v1 = iterator.next();
                    // Removes any existing RalvoVoIntents so the singleton appears exactly
                    // once, at the end.
                    if (v1.getClass() == RalvoVoIntents.class) continue;
                    list.add(v1);
                }
                return CollectionUtils.plus(list, RalvoVoIntents.INSTANCE);
            }
            case 2: {
                List list = (List)object;
                // Only lists longer than one element go to CollectionUtils.drop with 1; an empty
                // or one-element list is returned as it came, so a lone head is never removed.
                List v2 = list.size() > 1 ? list : null;
                if (v2 != null && (v2 = CollectionUtils.drop(1, v2)) != null) {
                    list = v2;
                }
                return list;
            }
            case 1: {
                List list = (List)object;
                List v3 = list.size() > 1 ? list : null;
                if (v3 != null && (v3 = CollectionUtils.drop(1, v3)) != null) {
                    list = v3;
                }
                return list;
            }
            // Case 0 has no body and falls through to the same head-dropping code as kinds 1 and
            // 2.
            case 0: 
        }
        List list = (List)object;
        List v4 = list.size() > 1 ? list : null;
        if (v4 != null && (v4 = CollectionUtils.drop(1, v4)) != null) {
            list = v4;
        }
        return list;
    }

    static {
        DROP_FIRST = new ListTransform(0);
        DROP_FIRST_ALT = new ListTransform(1);
        DROP_FIRST_ALT2 = new ListTransform(2);
    }
}
