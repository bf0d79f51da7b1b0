/*
 * Builds a one-argument function that keeps each list entry whose runtime class is not exactly
 * FinancesState and returns what CollectionUtils.appendTo gives for those entries plus the stored
 * FinancesState. The variant only picks one of five switch branches with identical bodies.
 */
package app.screens2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import collections.CollectionUtils;

// Drops every entry of the target's class from the list, then appends the target.
public final class FilterOutSecondType implements Function1 {
    /**
     * Chooses among cases 0 to 3 and default; all five bodies are identical, so any int, negative
     * included, produces the same output.
     */
    public final int variant;
    public final FinancesState target;

    /**
     * The target is held by reference and passed on every call, so repeated invocations reuse the
     * same FinancesState object.
     */
    public FilterOutSecondType(FinancesState financesState, int i) {
        this.variant = i;
        this.target = financesState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be a List; anything else throws ClassCastException before
                // filtering starts.
                Iterable<Object> iterable = (Iterable) ((List) obj);
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    // This is an exact class check, so an entry of a FinancesState subclass
                    // survives and a null entry throws NullPointerException. Example: [x,
                    // oldFinances, y, oldFinances2] leaves [x, y].
                    if (next.getClass() != FinancesState.class) {
                        arrayList.add(next);
                    }
                }
                return CollectionUtils.appendTo(arrayList, this.target);
            case 1:
                Iterable<Object> iterable2 = (Iterable) ((List) obj);
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : iterable2) {
                    if (next2.getClass() != FinancesState.class) {
                        arrayList2.add(next2);
                    }
                }
                return CollectionUtils.appendTo(arrayList2, this.target);
            case 2:
                Iterable<Object> iterable3 = (Iterable) ((List) obj);
                ArrayList arrayList3 = new ArrayList();
                for (Object next3 : iterable3) {
                    if (next3.getClass() != FinancesState.class) {
                        arrayList3.add(next3);
                    }
                }
                return CollectionUtils.appendTo(arrayList3, this.target);
            case 3:
                Iterable<Object> iterable4 = (Iterable) ((List) obj);
                ArrayList arrayList4 = new ArrayList();
                for (Object next4 : iterable4) {
                    if (next4.getClass() != FinancesState.class) {
                        arrayList4.add(next4);
                    }
                }
                return CollectionUtils.appendTo(arrayList4, this.target);
            default:
                Iterable<Object> iterable5 = (Iterable) ((List) obj);
                ArrayList arrayList5 = new ArrayList();
                for (Object next5 : iterable5) {
                    if (next5.getClass() != FinancesState.class) {
                        arrayList5.add(next5);
                    }
                }
                return CollectionUtils.appendTo(arrayList5, this.target);
        }
    }
}
