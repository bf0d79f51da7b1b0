/*
 * Builds a one-argument function that removes from a list each entry whose runtime class is
 * exactly DashboardState and passes the rest, with the stored DashboardState, to
 * CollectionUtils.appendTo. Case 0 and default share one body, so the variant does not affect the
 * output.
 */
package app.screens2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import collections.CollectionUtils;

// Drops every entry of the target's class from the list, then appends the target.
public final class FilterOutFourthType implements Function1 {
    public final int variant;
    public final DashboardState target;

    public FilterOutFourthType(DashboardState dashboardState, int i) {
        this.variant = i;
        this.target = dashboardState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A non-List argument throws ClassCastException here. The input list is only read,
                // because kept entries go into a new ArrayList.
                Iterable<Object> iterable = (Iterable) ((List) obj);
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (next.getClass() != DashboardState.class) {
                        arrayList.add(next);
                    }
                }
                return CollectionUtils.appendTo(arrayList, this.target);
            default:
                Iterable<Object> iterable2 = (Iterable) ((List) obj);
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : iterable2) {
                    if (next2.getClass() != DashboardState.class) {
                        arrayList2.add(next2);
                    }
                }
                return CollectionUtils.appendTo(arrayList2, this.target);
        }
    }
}
