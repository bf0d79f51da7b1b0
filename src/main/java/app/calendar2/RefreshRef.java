/*
 * Provides one shared property-reference object whose get returns the refresh field of a
 * TraderScreenIntents.
 */
package app.calendar2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshRef extends PropertyReference1Impl {
    public static final RefreshRef instance = new RefreshRef(TraderScreenIntents.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Arguments that are not a TraderScreenIntents fail at this cast.
        return ((TraderScreenIntents) obj).refresh;
    }

    public RefreshRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
