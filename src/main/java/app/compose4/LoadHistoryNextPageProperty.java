/*
 * Kotlin property reference to the loadHistoryNextPage field of ScreenIntents, shared as one
 * INSTANCE with the name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadHistoryNextPageProperty extends PropertyReference1Impl {
    public static final LoadHistoryNextPageProperty INSTANCE = new LoadHistoryNextPageProperty(ScreenIntents.class, "loadHistoryNextPage", "getLoadHistoryNextPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    /**
     * Casts the receiver to ScreenIntents; any other type fails the cast.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).loadHistoryNextPage;
    }

    public LoadHistoryNextPageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
