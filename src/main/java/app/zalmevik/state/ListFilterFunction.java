/*
 * Drops every list element whose exact runtime class is ContestModelCompanion, then passes the
 * remaining elements and source to s70.d0_2.Y and returns its result. Both modes run the same
 * code.
 */
package app.zalmevik.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListFilterFunction implements Function1 {
    public final int mode;
    public final ContestModelCompanion source;

    public ListFilterFunction(ContestModelCompanion contestModelCompanion, int i) {
        this.mode = i;
        this.source = contestModelCompanion;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Iterable<Object> iterable = (List) obj;
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    // The exact class comparison keeps subclasses of ContestModelCompanion, and a
                    // null element throws NullPointerException on getClass. Example: [a, c, b],
                    // with c a ContestModelCompanion, becomes [a, b].
                    if (!(next.getClass() == ContestModelCompanion.class)) {
                        arrayList.add(next);
                    }
                }
                return s70.d0_2.Y(arrayList, this.source);
            default:
                Iterable<Object> iterable2 = (List) obj;
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : iterable2) {
                    if (!(next2.getClass() == ContestModelCompanion.class)) {
                        arrayList2.add(next2);
                    }
                }
                return s70.d0_2.Y(arrayList2, this.source);
        }
    }
}
