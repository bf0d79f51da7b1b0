/*
 * Puts one stored CloseTrade into a list in place of any others. invoke keeps, in order, every
 * element whose runtime class is not exactly CloseTrade. It returns CollectionUtils.plus of the
 * kept elements and authorFilter. Kind 0, kind 1 and every other value take the same steps.
 */
package app.dispatch3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.util.CollectionUtils;

public final class EditAuthorFilter implements Function1 {
    public final int kind;
    public final CloseTrade authorFilter;

    public EditAuthorFilter(CloseTrade closeTrade, int n) {
        this.kind = n;
        this.authorFilter = closeTrade;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                Iterator object2 = ((List)object).iterator();
                object = new ArrayList();
                while (object2.hasNext()) {
                    Object e = object2.next();
                    // The class must match exactly, so CloseTrade subclasses stay; a null element
                    // throws NullPointerException at getClass, and a non-List argument fails the
                    // cast above.
                    if (e.getClass() == CloseTrade.class) continue;
                    ((ArrayList)object).add(e);
                }
                return CollectionUtils.plus((List)object, this.authorFilter);
            }
            case 1: {
                Iterator object2 = ((List)object).iterator();
                object = new ArrayList();
                while (object2.hasNext()) {
                    Object e = object2.next();
                    if (e.getClass() == CloseTrade.class) continue;
                    ((ArrayList)object).add(e);
                }
                return CollectionUtils.plus((List)object, this.authorFilter);
            }
            // Case 0 has no body and drops out of the switch into the identical code below.
            case 0: 
        }
        Iterator object2 = ((List)object).iterator();
        object = new ArrayList();
        while (object2.hasNext()) {
            Object e = object2.next();
            if (e.getClass() == CloseTrade.class) continue;
            ((ArrayList)object).add(e);
        }
        return CollectionUtils.plus((List)object, this.authorFilter);
    }
}
