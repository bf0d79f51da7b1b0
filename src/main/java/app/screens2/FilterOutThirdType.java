/*
 * Builds a one-argument function that keeps each list entry whose runtime class is not exactly
 * TradersState and returns what CollectionUtils.appendTo gives for those entries plus the stored
 * TradersState. The variant chooses among six switch branches, all with the same body.
 */
package app.screens2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import collections.CollectionUtils;

// Drops every entry of the target's class from the list, then appends the target.
public final class FilterOutThirdType implements Function1 {
    /**
     * Any value works, because cases 0 to 4 and default share one body, so the variant changes
     * nothing in the output.
     */
    public final int variant;
    /**
     * This reference is handed to appendTo on each call; invoke never inspects it.
     */
    public final TradersState target;

    public FilterOutThirdType(TradersState tradersState, int i) {
        this.variant = i;
        this.target = tradersState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A non-List input throws ClassCastException here; the input list itself is only
                // read.
                Iterable<Object> iterable = (Iterable) ((List) obj);
                // Kept entries go into a fresh ArrayList, preserving their original order.
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    // This is an exact class check, so subclasses of TradersState are kept and a
                    // null entry throws NullPointerException. Example: [a, oldTraders, b] yields
                    // [a, b], which then goes with target to appendTo.
                    if (next.getClass() != TradersState.class) {
                        arrayList.add(next);
                    }
                }
                return CollectionUtils.appendTo(arrayList, this.target);
            case 1:
                Iterable<Object> iterable2 = (Iterable) ((List) obj);
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : iterable2) {
                    if (next2.getClass() != TradersState.class) {
                        arrayList2.add(next2);
                    }
                }
                return CollectionUtils.appendTo(arrayList2, this.target);
            case 2:
                Iterable<Object> iterable3 = (Iterable) ((List) obj);
                ArrayList arrayList3 = new ArrayList();
                for (Object next3 : iterable3) {
                    if (next3.getClass() != TradersState.class) {
                        arrayList3.add(next3);
                    }
                }
                return CollectionUtils.appendTo(arrayList3, this.target);
            case 3:
                Iterable<Object> iterable4 = (Iterable) ((List) obj);
                ArrayList arrayList4 = new ArrayList();
                for (Object next4 : iterable4) {
                    if (next4.getClass() != TradersState.class) {
                        arrayList4.add(next4);
                    }
                }
                return CollectionUtils.appendTo(arrayList4, this.target);
            case 4:
                Iterable<Object> iterable5 = (Iterable) ((List) obj);
                ArrayList arrayList5 = new ArrayList();
                for (Object next5 : iterable5) {
                    if (next5.getClass() != TradersState.class) {
                        arrayList5.add(next5);
                    }
                }
                return CollectionUtils.appendTo(arrayList5, this.target);
            default:
                Iterable<Object> iterable6 = (Iterable) ((List) obj);
                ArrayList arrayList6 = new ArrayList();
                for (Object next6 : iterable6) {
                    if (next6.getClass() != TradersState.class) {
                        arrayList6.add(next6);
                    }
                }
                return CollectionUtils.appendTo(arrayList6, this.target);
        }
    }
}
