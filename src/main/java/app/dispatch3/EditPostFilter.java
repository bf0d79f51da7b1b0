/*
 * Puts one stored EditPost into a list in place of any others. invoke keeps, in order, each
 * element whose runtime class is not exactly EditPost. It then returns CollectionUtils.plus of
 * those elements and postFilter. Kinds 0, 1 and every other value follow identical steps.
 */
package app.dispatch3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.util.CollectionUtils;

public final class EditPostFilter implements Function1 {
    public final int kind;
    public final EditPost postFilter;

    public EditPostFilter(EditPost editPost, int n) {
        this.kind = n;
        this.postFilter = editPost;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                Iterator object2 = ((List)object).iterator();
                object = new ArrayList();
                while (object2.hasNext()) {
                    Object e = object2.next();
                    // Exact class match, so [X, EditPost p, Y] keeps [X, Y]; a null element throws
                    // NullPointerException here, and a non-List argument fails the earlier cast.
                    if (e.getClass() == EditPost.class) continue;
                    ((ArrayList)object).add(e);
                }
                return CollectionUtils.plus((List)object, this.postFilter);
            }
            case 1: {
                Iterator object2 = ((List)object).iterator();
                object = new ArrayList();
                while (object2.hasNext()) {
                    Object e = object2.next();
                    if (e.getClass() == EditPost.class) continue;
                    ((ArrayList)object).add(e);
                }
                return CollectionUtils.plus((List)object, this.postFilter);
            }
            // Case 0 has no body and falls out of the switch to the same code below.
            case 0: 
        }
        Iterator object2 = ((List)object).iterator();
        object = new ArrayList();
        while (object2.hasNext()) {
            Object e = object2.next();
            if (e.getClass() == EditPost.class) continue;
            ((ArrayList)object).add(e);
        }
        return CollectionUtils.plus((List)object, this.postFilter);
    }
}
