/*
 * Holds list transforms chosen by kind, used to reshape an action list. Kind 0 passes the list to
 * d0_2.B with count 1 when it has more than one element. Kinds 1 to 3 and the default find the
 * last ActionEntry and cut there, falling back to a count of 1. Kinds 4 and 5 remove one exact
 * class, then hand the rest to d0_2.Y with that class's shared instance. Each instance only reads
 * its input list.
 */
package app.copy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

import s70.d0_2;
import s70.f0_2;

public final class ListTrimmer implements Function1 {
    /**
     * Shared instance of kind 0.
     */
    public static final ListTrimmer DEFAULT = new ListTrimmer(0);
    /**
     * Kinds 1, 2, 3 and any value above 5 or below 0 run the same ActionEntry search.
     */
    public final int kind;

    public ListTrimmer(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List result;
        switch (this.kind) {
            case 0:
                List dropFirst = (List) obj;
                // A list of zero or one element skips d0_2.B and comes back as is.
                List trimmed = dropFirst.size() > 1 ? dropFirst : null;
                if (trimmed != null) {
                    List dropped = d0_2.B(1, trimmed);
                    // If d0_2.B returns null, the original list is returned.
                    if (dropped != null) {
                        return dropped;
                    }
                }
                return dropFirst;
            case 1:
                // Keeps the list up to its last ActionEntry, or only its first element
                List dropFirst2 = (List) obj;
                if (dropFirst2.isEmpty()) {
                    // An empty input skips the search, so the fallback below applies.
                    result = f0_2.a;
                } else {
                    // The iterator starts past the end, so the scan runs from the last element
                    // back to the first.
                    ListIterator listIterator = dropFirst2.listIterator(dropFirst2.size());
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            result = f0_2.a;
                            break;
                        } else if (listIterator.previous() instanceof ActionEntry) {
                            // After previous(), nextIndex() is the index of the ActionEntry just
                            // found, so the count covers it. Example: for [a, E, b], previous()
                            // returns b and then E at index 1, so i0 gets count 2.
                            result = d0_2.i0(dropFirst2, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                // An empty result, from an empty list, from no ActionEntry, or from i0 returning
                // empty, leads to the count-1 fallback.
                List object = result.isEmpty() ? null : result;
                if (object == null) {
                    return d0_2.i0(dropFirst2, 1);
                }
                return object;
            case 2:
                // Same search as case 1.
                List dropFirst3 = (List) obj;
                if (dropFirst3.isEmpty()) {
                    result = f0_2.a;
                } else {
                    ListIterator listIterator2 = dropFirst3.listIterator(dropFirst3.size());
                    while (true) {
                        if (!listIterator2.hasPrevious()) {
                            result = f0_2.a;
                            break;
                        } else if (listIterator2.previous() instanceof ActionEntry) {
                            result = d0_2.i0(dropFirst3, listIterator2.nextIndex() + 1);
                            break;
                        }
                    }
                }
                List object2 = result.isEmpty() ? null : result;
                if (object2 == null) {
                    return d0_2.i0(dropFirst3, 1);
                }
                return object2;
            case 3:
                // Same search as case 1.
                List dropFirst4 = (List) obj;
                if (dropFirst4.isEmpty()) {
                    result = f0_2.a;
                } else {
                    ListIterator listIterator3 = dropFirst4.listIterator(dropFirst4.size());
                    while (true) {
                        if (!listIterator3.hasPrevious()) {
                            result = f0_2.a;
                            break;
                        } else if (listIterator3.previous() instanceof ActionEntry) {
                            result = d0_2.i0(dropFirst4, listIterator3.nextIndex() + 1);
                            break;
                        }
                    }
                }
                List object3 = result.isEmpty() ? null : result;
                if (object3 == null) {
                    return d0_2.i0(dropFirst4, 1);
                }
                return object3;
            case 4:
                // Drops every earlier FilterMarker, then appends the shared one
                List excluding = (List) obj;
                ArrayList arrayList = new ArrayList();
                Iterator it = excluding.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return d0_2.Y(arrayList, FilterMarker.INSTANCE);
                    }
                    Object next = it.next();
                    // Only elements whose class is exactly FilterMarker are removed. A null
                    // element throws NullPointerException at getClass.
                    if (next.getClass() != FilterMarker.class) {
                        arrayList.add(next);
                    }
                }
            case 5:
                List excluding2 = (List) obj;
                ArrayList arrayList2 = new ArrayList();
                Iterator it3 = excluding2.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        // Same steps as case 4, with AuthRepository in place of FilterMarker.
                        return d0_2.Y(arrayList2, AuthRepository.INSTANCE);
                    }
                    Object next2 = it3.next();
                    if (next2.getClass() != AuthRepository.class) {
                        arrayList2.add(next2);
                    }
                }
            default:
                // Same search as case 1.
                List dropFirst5 = (List) obj;
                if (dropFirst5.isEmpty()) {
                    result = f0_2.a;
                } else {
                    ListIterator listIterator4 = dropFirst5.listIterator(dropFirst5.size());
                    while (true) {
                        if (!listIterator4.hasPrevious()) {
                            result = f0_2.a;
                            break;
                        } else if (listIterator4.previous() instanceof ActionEntry) {
                            result = d0_2.i0(dropFirst5, listIterator4.nextIndex() + 1);
                            break;
                        }
                    }
                }
                List object4 = result.isEmpty() ? null : result;
                if (object4 == null) {
                    return d0_2.i0(dropFirst5, 1);
                }
                return object4;
        }
    }
}
