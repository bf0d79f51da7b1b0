/*
 * Rebuilds a destination list: invoke copies the incoming Iterable without any element whose
 * runtime class is exactly CalendarDetails, then returns CollectionUtils.plusElement applied to
 * that copy and the stored CalendarDetails.
 */
package app.navigation3;

import java.util.ArrayList;
import java.util.List;

import app.util.CollectionUtils;
import kotlin.jvm.functions.Function1;

public final class ExcludeTraderFilter implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final CalendarDetails excluded;

    public ExcludeTraderFilter(CalendarDetails calendarDetails, int i) {
        this.variant = i;
        this.excluded = calendarDetails;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list;
        Iterable iterable = (Iterable) obj;
        // Both branches are identical; NavIntentMapper passes variant 1, which takes the default
        // branch.
        switch (this.variant) {
            case 0:
                list = new ArrayList();
                for (Object obj2 : iterable) {
                    // Exact class match, so a null element throws NullPointerException; for [x,
                    // CalendarDetails(a), y] the copy is [x, y].
                    if (obj2.getClass() != CalendarDetails.class) {
                        list.add(obj2);
                    }
                }
                break;
            default:
                list = new ArrayList();
                for (Object obj3 : iterable) {
                    if (obj3.getClass() != CalendarDetails.class) {
                        list.add(obj3);
                    }
                }
                break;
        }
        return CollectionUtils.plusElement(list, this.excluded);
    }
}
