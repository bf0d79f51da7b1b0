/*
 * Provides one shared property-reference object whose get reads the dismissNewYearPromo field from
 * a TraderScreenIntents passed in as an untyped object.
 */
package app.calendar2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissNewYearPromoRef extends PropertyReference1Impl {
    public static final DismissNewYearPromoRef instance = new DismissNewYearPromoRef(TraderScreenIntents.class, "dismissNewYearPromo",
            "getDismissNewYearPromo()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a TraderScreenIntents fails here with a ClassCastException.
        return ((TraderScreenIntents) obj).dismissNewYearPromo;
    }

    public DismissNewYearPromoRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
