package app.list.filter;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import kotlin.jvm.functions.Function1;

// Drops entries of exactly the route's class from the stack, then appends the route.
public final class ExcludeFirstTypeFilter implements Function1 {

    /**
     * caseId does not change behaviour. Every branch runs the same filter.
     */
    public final int caseId;

    public final RalvoVoIntents filterItem;

    public ExcludeFirstTypeFilter(RalvoVoIntents ralvoVoIntents, int i) {
        this.caseId = i;
        this.filterItem = ralvoVoIntents;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                List entries = (List) obj;
                ArrayList destination = new ArrayList();
                for (Object element : entries) {
                    // getClass() matches the exact class only, so subclasses of RalvoVoIntents
                    // stay in the list. A null entry throws NullPointerException.
                    if (element.getClass() == RalvoVoIntents.class) {
                        continue;
                    }
                    destination.add(element);
                }
                // Kept entries keep their order and the route goes last. For example, [A, X, B],
                // where X is a RalvoVoIntents, gives [A, B, route].
                return CollectionUtils.plus(destination, this.filterItem);
            default:
                List entries2 = (List) obj;
                ArrayList destination2 = new ArrayList();
                for (Object element2 : entries2) {
                    if (element2.getClass() == RalvoVoIntents.class) {
                        continue;
                    }
                    destination2.add(element2);
                }
                return CollectionUtils.plus(destination2, this.filterItem);
        }
    }
}
