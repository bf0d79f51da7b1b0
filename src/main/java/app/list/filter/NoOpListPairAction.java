/*
 * Two-argument callback that casts both arguments to List and returns Unit without using them.
 * DispatchFunction1 creates it with several ids, none of them 23.
 */
package app.list.filter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpListPairAction implements Function2 {

    public final int caseId;

    public NoOpListPairAction(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 1:
                List newFeatureConstraints = (List) obj;
                List newRedirectFeatureConstraints = (List) obj2;
                return Unit.INSTANCE;
            case 23:
                List newFeatureConstraints2 = (List) obj;
                List newRedirectFeatureConstraints2 = (List) obj2;
                // Only case 23 reads the lists. size() throws NullPointerException for a null
                // list, whereas the other cases accept null because the cast alone does not
                // dereference it.
                newFeatureConstraints2.size();
                newRedirectFeatureConstraints2.size();
                return Unit.INSTANCE;
            default:
                List list3 = (List) obj;
                List list4 = (List) obj2;
                return Unit.INSTANCE;
        }
    }
}
