/*
 * Puts one stored ChangeTrade into a list in place of any others. invoke walks the input and
 * keeps, in their order, the elements whose runtime class is not exactly ChangeTrade. It then
 * returns CollectionUtils.plus of those elements and the stored entry. Every kind value runs the
 * same steps, so kind only picks which identical branch executes.
 */
package app.dispatch3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.util.CollectionUtils;

public final class DetailFilter implements Function1 {
    public final int kind;
    /**
     * Passed with the filtered elements to CollectionUtils.plus on every call, whatever the kind.
     */
    public final ChangeTrade filter;

    public DetailFilter(ChangeTrade changeTrade, int n) {
        this.kind = n;
        this.filter = changeTrade;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                // The argument must be a List, or the cast throws ClassCastException; a null
                // element throws NullPointerException at getClass below.
                Iterator object2 = ((List)object).iterator();
                object = new ArrayList();
                while (object2.hasNext()) {
                    Object e = object2.next();
                    // The class must match exactly, so subclasses of ChangeTrade are kept; for [A,
                    // ChangeTrade c, B] the kept list is [A, B] before the stored entry is added.
                    if (e.getClass() == ChangeTrade.class) continue;
                    ((ArrayList)object).add(e);
                }
                return CollectionUtils.plus((List)object, this.filter);
            }
            case 2: {
                Iterator object2 = ((List)object).iterator();
                object = new ArrayList();
                while (object2.hasNext()) {
                    Object e = object2.next();
                    if (e.getClass() == ChangeTrade.class) continue;
                    ((ArrayList)object).add(e);
                }
                return CollectionUtils.plus((List)object, this.filter);
            }
            case 1: {
                Iterator object2 = ((List)object).iterator();
                object = new ArrayList();
                while (object2.hasNext()) {
                    Object e = object2.next();
                    if (e.getClass() == ChangeTrade.class) continue;
                    ((ArrayList)object).add(e);
                }
                return CollectionUtils.plus((List)object, this.filter);
            }
            // Case 0 has no body and leaves the switch, so it runs the same filtering after it.
            case 0: 
        }
        Iterator object2 = ((List)object).iterator();
        object = new ArrayList();
        while (object2.hasNext()) {
            Object e = object2.next();
            if (e.getClass() == ChangeTrade.class) continue;
            ((ArrayList)object).add(e);
        }
        return CollectionUtils.plus((List)object, this.filter);
    }
}
