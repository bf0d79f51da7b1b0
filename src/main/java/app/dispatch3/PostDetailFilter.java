/*
 * Puts one stored PostDetail into a list in place of any others. invoke keeps, in order, the
 * elements whose runtime class is not exactly PostDetail. It returns CollectionUtils.plus of those
 * and postFilter. Kind 0 and any other value do the same.
 */
package app.dispatch3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.util.CollectionUtils;

public final class PostDetailFilter implements Function1 {
    public final int kind;
    public final PostDetail postFilter;

    public PostDetailFilter(PostDetail postDetail, int n) {
        this.kind = n;
        this.postFilter = postDetail;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                Iterator object2 = ((List)object).iterator();
                object = new ArrayList();
                while (object2.hasNext()) {
                    Object e = object2.next();
                    // Exact class match; a null element throws NullPointerException here.
                    if (e.getClass() == PostDetail.class) continue;
                    ((ArrayList)object).add(e);
                }
                return CollectionUtils.plus((List)object, this.postFilter);
            }
            // Case 0 has no body and leaves the switch, so it runs the identical code below.
            case 0: 
        }
        Iterator object2 = ((List)object).iterator();
        object = new ArrayList();
        while (object2.hasNext()) {
            Object e = object2.next();
            if (e.getClass() == PostDetail.class) continue;
            ((ArrayList)object).add(e);
        }
        return CollectionUtils.plus((List)object, this.postFilter);
    }
}
