package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reads ScreenIntents.refreshHistory. Renaming that field means updating both the name and the
 * getter signature here.
 */
public final class RefreshHistoryProperty extends PropertyReference1Impl {
    public static final RefreshHistoryProperty INSTANCE = new RefreshHistoryProperty(ScreenIntents.class, "refreshHistory", "getRefreshHistory()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).refreshHistory;
    }

    public RefreshHistoryProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
