/*
 * Rebuilds a route list so that the held route is its last element and no earlier entry has
 * exactly the class AnniversaryPreviousRankingDetailsRoute. All three branches run the same loop,
 * so caseId changes nothing in the result. The loop only reads the input list and collects the
 * kept entries into a new one.
 */
package app.list.filter;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import kotlin.jvm.functions.Function1;

// Drops entries of exactly the route's class from the stack, then appends the route.
public final class ExcludeSecondTypeFilter implements Function1 {

    public final int caseId;

    /**
     * Appended after filtering, so it ends up last even when an equal route was removed.
     */
    public final AnniversaryPreviousRankingDetailsRoute filterItem;

    public ExcludeSecondTypeFilter(AnniversaryPreviousRankingDetailsRoute route, int i) {
        this.caseId = i;
        this.filterItem = route;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                List entries = (List) obj;
                ArrayList destination = new ArrayList();
                for (Object element : entries) {
                    // The class comparison is exact: a subclass instance is kept, and a null
                    // element throws NullPointerException. With [A, R, B, R] the result is [A, B,
                    // filterItem].
                    if (element.getClass() == AnniversaryPreviousRankingDetailsRoute.class) {
                        continue;
                    }
                    destination.add(element);
                }
                return CollectionUtils.plus(destination, this.filterItem);
            case 1:
                List entries2 = (List) obj;
                ArrayList destination2 = new ArrayList();
                for (Object element2 : entries2) {
                    if (element2.getClass() == AnniversaryPreviousRankingDetailsRoute.class) {
                        continue;
                    }
                    destination2.add(element2);
                }
                return CollectionUtils.plus(destination2, this.filterItem);
            default:
                List entries3 = (List) obj;
                ArrayList destination3 = new ArrayList();
                for (Object element3 : entries3) {
                    if (element3.getClass() == AnniversaryPreviousRankingDetailsRoute.class) {
                        continue;
                    }
                    destination3.add(element3);
                }
                return CollectionUtils.plus(destination3, this.filterItem);
        }
    }
}
