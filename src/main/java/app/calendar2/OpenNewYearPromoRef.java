/*
 * Provides one shared property-reference object whose get returns the openNewYearPromo field of a
 * given TraderScreenIntents.
 */
package app.calendar2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenNewYearPromoRef extends PropertyReference1Impl {
    public static final OpenNewYearPromoRef instance = new OpenNewYearPromoRef(TraderScreenIntents.class, "openNewYearPromo",
            "getOpenNewYearPromo()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast requires a TraderScreenIntents; any other argument throws a ClassCastException.
        return ((TraderScreenIntents) obj).openNewYearPromo;
    }

    public OpenNewYearPromoRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
