/*
 * Kotlin property reference to the cancelAllDeferredTrades field of ScreenIntents, shared as the
 * single INSTANCE built from the name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CancelAllDeferredTradesProperty extends PropertyReference1Impl {
    public static final CancelAllDeferredTradesProperty INSTANCE = new CancelAllDeferredTradesProperty(ScreenIntents.class, "cancelAllDeferredTrades", "getCancelAllDeferredTrades()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    /**
     * Reads the field directly; a receiver that is not a ScreenIntents throws ClassCastException.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).cancelAllDeferredTrades;
    }

    public CancelAllDeferredTradesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
