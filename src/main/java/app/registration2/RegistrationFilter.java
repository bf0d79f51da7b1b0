/*
 * Function1 over lists: it returns a new list with entries whose class is exactly OtpScheme
 * removed and this filter's source added, leaving subclass entries in place. The stored kind never
 * changes the result.
 */
package app.registration2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import collections.CollectionUtils;

public final class RegistrationFilter implements Function1 {
    public final int kind;
    public final OtpScheme source;

    @Override
    public final Object invoke(Object o) {
        // Every kind, including unlisted values, casts to List and runs the same transform, so a
        // non-List argument throws ClassCastException.
        switch(this.kind) {
            case 0:
                return this.invoke((List) o);
            case 1:
                return this.invoke((List) o);
            default:
                return this.invoke((List) o);
        }
    }

    public RegistrationFilter(OtpScheme scheme, int i) {
        this.kind = i;
        this.source = scheme;
    }

    // Drops every entry of exactly the OtpScheme class, then adds this source
    private Object invoke(List list) {
        Iterable items = (Iterable) list;
        ArrayList filtered = new ArrayList<>();
        // A null element throws NullPointerException at getClass.
        for (Object element : items) {
            if (element.getClass() == OtpScheme.class) {
                continue;
            }
            filtered.add(element);
        }
        return CollectionUtils.plus(filtered, this.source);
    }
}
