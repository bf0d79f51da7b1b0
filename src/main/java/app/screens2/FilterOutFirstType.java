/*
 * Builds a one-argument function that removes from a list each entry whose runtime class is
 * exactly AccountsState and hands the rest, with the stored AccountsState, to
 * CollectionUtils.appendTo. Both switch branches run the same code, so the variant passed in does
 * not change the result.
 */
package app.screens2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import collections.CollectionUtils;

// Drops every entry of the target's class from the list, then appends the target.
public final class FilterOutFirstType implements Function1 {
    public final int variant;
    public final AccountsState target;

    public FilterOutFirstType(AccountsState accountsState, int i) {
        this.variant = i;
        this.target = accountsState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Iterable<Object> iterable = (Iterable) ((List) obj);
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    // Entries are compared by exact class, so subclasses of AccountsState stay and
                    // a null entry throws NullPointerException. An empty input gives appendTo an
                    // empty filtered list.
                    if (next.getClass() != AccountsState.class) {
                        arrayList.add(next);
                    }
                }
                return CollectionUtils.appendTo(arrayList, this.target);
            default:
                Iterable<Object> iterable2 = (Iterable) ((List) obj);
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : iterable2) {
                    if (next2.getClass() != AccountsState.class) {
                        arrayList2.add(next2);
                    }
                }
                return CollectionUtils.appendTo(arrayList2, this.target);
        }
    }
}
