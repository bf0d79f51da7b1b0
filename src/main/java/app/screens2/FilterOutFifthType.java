/*
 * Builds a one-argument function that takes a list, keeps each entry whose runtime class is not
 * exactly Profile, and hands the kept entries with the stored Profile to CollectionUtils.appendTo,
 * returning that call's result. The int given to the constructor selects a switch branch, but
 * every branch has the same body, so every variant value gives the same result.
 */
package app.screens2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import collections.CollectionUtils;

// Drops every entry of the target's class from the list, then appends the target.
public final class FilterOutFifthType implements Function1 {
    /**
     * Selects the switch branch in invoke; values other than 0, 1 and 2 fall to default, which
     * behaves the same.
     */
    public final int variant;
    public final Profile target;

    public FilterOutFifthType(Profile profile, int i) {
        this.variant = i;
        this.target = profile;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Iterable<Object> iterable = (Iterable) ((List) obj);
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    // This is an exact class comparison, not instanceof, so a subclass of Profile
                    // is kept, and a null entry throws NullPointerException here. Example: [a,
                    // oldProfile, b] becomes [a, b] before target is added.
                    if (next.getClass() != Profile.class) {
                        arrayList.add(next);
                    }
                }
                return CollectionUtils.appendTo(arrayList, this.target);
            case 1:
                Iterable<Object> iterable2 = (Iterable) ((List) obj);
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : iterable2) {
                    if (next2.getClass() != Profile.class) {
                        arrayList2.add(next2);
                    }
                }
                return CollectionUtils.appendTo(arrayList2, this.target);
            case 2:
                Iterable<Object> iterable3 = (Iterable) ((List) obj);
                ArrayList arrayList3 = new ArrayList();
                for (Object next3 : iterable3) {
                    if (next3.getClass() != Profile.class) {
                        arrayList3.add(next3);
                    }
                }
                return CollectionUtils.appendTo(arrayList3, this.target);
            default:
                Iterable<Object> iterable4 = (Iterable) ((List) obj);
                ArrayList arrayList4 = new ArrayList();
                for (Object next4 : iterable4) {
                    if (next4.getClass() != Profile.class) {
                        arrayList4.add(next4);
                    }
                }
                return CollectionUtils.appendTo(arrayList4, this.target);
        }
    }
}
