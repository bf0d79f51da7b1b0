/*
 * Property reference that reads changeSortType from an InstrumentsIntents receiver. The one shared
 * instance holds the owner class, name and getter signature, and any other receiver type fails the
 * cast in get.
 */
package analytics5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeSortTypeRef extends PropertyReference1Impl {
    public static final ChangeSortTypeRef instance = new ChangeSortTypeRef(InstrumentsIntents.class, "changeSortType",
            "getChangeSortType()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeSortTypeRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((InstrumentsIntents) p1).changeSortType;
    }
}
