/*
 * Shared property reference that reads navigateBack from an AccountState; AccountModule uses it to
 * bind the navigate-back step, and get throws ClassCastException for any receiver that is not an
 * AccountState.
 */
package app.account;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public final static NavigateBackProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((AccountState) receiver).navigateBack;
    }

    static {
        INSTANCE = new NavigateBackProperty(AccountState.class, "navigateBack",
                "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public NavigateBackProperty(Class p0, String p1, String p2, int flags) {
        super(p0, p1, p2, flags);
    }
}
