/*
 * Rebuilds a destination list: invoke copies the incoming Iterable minus every element whose
 * runtime class is exactly EditPost, then returns CollectionUtils.plusElement applied to that copy
 * and the stored EditPost.
 */
package app.navigation3;

import java.util.ArrayList;
import java.util.List;

import app.util.CollectionUtils;
import kotlin.jvm.functions.Function1;

public final class ExcludeUserFilter implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final EditPost excluded;

    public ExcludeUserFilter(EditPost editPost, int i) {
        this.variant = i;
        this.excluded = editPost;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list;
        Iterable iterable = (Iterable) obj;
        // All three branches are identical; TabSelectDispatcher passes 0, NavEffectDispatcher 1
        // and DetailEffectDispatcher 2, and each gets the same filtering.
        switch (this.variant) {
            case 0:
                list = new ArrayList();
                for (Object obj2 : iterable) {
                    // A null element throws NullPointerException; for [EditPost(1), EditPost(2),
                    // x] only x remains in the copy.
                    if (obj2.getClass() != EditPost.class) {
                        list.add(obj2);
                    }
                }
                break;
            case 1:
                list = new ArrayList();
                for (Object obj3 : iterable) {
                    if (obj3.getClass() != EditPost.class) {
                        list.add(obj3);
                    }
                }
                break;
            default:
                list = new ArrayList();
                for (Object obj4 : iterable) {
                    if (obj4.getClass() != EditPost.class) {
                        list.add(obj4);
                    }
                }
                break;
        }
        return CollectionUtils.plusElement(list, this.excluded);
    }
}
