/*
 * Keeps one item per group. Items are bucketed by the value groupKey reads from each one, and in
 * each bucket the item with the greatest scoreKey value wins. The winners then go through
 * s70.d0_2.h0 with a SortComparator built from scoreKey. Keys are matched only by Map equality,
 * and scores are compared only through Comparable.compareTo, so both readers must return values
 * that support these.
 */
package app.cardscan;

import app.model.SortComparator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class GroupMaxSelector {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        Arrays.asList(new Integer[]{90, 270, 180});
    }

    /**
     * Buckets keep first-seen key order through LinkedHashMap, and items keep their input order
     * inside a bucket. A bucket is created only when its first item is added, so no bucket is
     * empty. On a tie the earlier item stays, because a later item replaces it only when compareTo
     * is strictly below zero: scores 3, 5, 5 select the first 5.
     */
    public static List maxPerGroup(ArrayList items, kotlin.jvm.internal.PropertyReference1Impl groupKey, kotlin.jvm.internal.PropertyReference1Impl scoreKey) {
        Object next;
        Object next2;
        Object obj;
        Map linkedHashMap = new LinkedHashMap();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            next = it.next();
            Object obj1 = groupKey.get(next);
            Object obj2 = linkedHashMap.get(obj1);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(obj1, obj2);
            }
            ((List) obj2).add(next);
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Iterator it5 = ((Iterable) (List) ((Map.Entry) it2.next()).getValue()).iterator();
            if (!it5.hasNext()) {
                throw new NoSuchElementException();
            } else {
                next2 = it5.next();
                if (it5.hasNext()) {
                    Comparable comparable = (Comparable) scoreKey.get(next2);
                    do {
                        obj = it5.next();
                        Comparable comparable2 = (Comparable) scoreKey.get(obj);
                        if (comparable.compareTo(comparable2) < 0) {
                            next2 = obj;
                            comparable = comparable2;
                        }
                    } while (it5.hasNext());
                }
            }
            arrayList.add(next2);
        }
        return s70.d0_2.h0(arrayList, new SortComparator(2, scoreKey));
    }
}
