/*
 * Replaces any ProfileStateRoute entries in a route list with the held route placed at the end,
 * keeping the order of everything else. The three branches are identical. DispatchFunction1
 * constructs it with caseId 2, which takes the default branch.
 */
package app.list.filter;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import kotlin.jvm.functions.Function1;

// Drops entries of exactly the route's class from the stack, then appends the route.
public final class ExcludeThirdTypeFilter implements Function1 {

    public final int caseId;

    /**
     * Added once at the end, even when the input is empty: an empty list gives a list with just
     * this route.
     */
    public final ProfileStateRoute filterItem;

    public ExcludeThirdTypeFilter(ProfileStateRoute profileStateRoute, int i) {
        this.caseId = i;
        this.filterItem = profileStateRoute;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                List entries = (List) obj;
                ArrayList destination = new ArrayList();
                for (Object element : entries) {
                    // Only the exact class is removed. Subclasses survive, and a null entry throws
                    // NullPointerException. For [P, A], where P is a ProfileStateRoute, the result
                    // is [A, filterItem].
                    if (element.getClass() == ProfileStateRoute.class) {
                        continue;
                    }
                    destination.add(element);
                }
                return CollectionUtils.plus(destination, this.filterItem);
            case 1:
                List entries2 = (List) obj;
                ArrayList destination2 = new ArrayList();
                for (Object element2 : entries2) {
                    if (element2.getClass() == ProfileStateRoute.class) {
                        continue;
                    }
                    destination2.add(element2);
                }
                return CollectionUtils.plus(destination2, this.filterItem);
            default:
                List entries3 = (List) obj;
                ArrayList destination3 = new ArrayList();
                for (Object element3 : entries3) {
                    if (element3.getClass() == ProfileStateRoute.class) {
                        continue;
                    }
                    destination3.add(element3);
                }
                return CollectionUtils.plus(destination3, this.filterItem);
        }
    }
}
