/*
 * Kotlin property reference to ScreenIntents.closeAllActiveTrades, held in the single INSTANCE
 * created with the field name, its getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseAllActiveTradesProperty extends PropertyReference1Impl {
    public static final CloseAllActiveTradesProperty INSTANCE = new CloseAllActiveTradesProperty(ScreenIntents.class, "closeAllActiveTrades", "getCloseAllActiveTrades()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    /**
     * Plain field read; any receiver that is not a ScreenIntents fails the cast.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).closeAllActiveTrades;
    }

    public CloseAllActiveTradesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
