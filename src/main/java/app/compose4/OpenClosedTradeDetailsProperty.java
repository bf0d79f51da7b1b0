/*
 * Kotlin property reference to the openClosedTradeDetails field of ScreenIntents, kept as one
 * INSTANCE built from the name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenClosedTradeDetailsProperty extends PropertyReference1Impl {
    public static final OpenClosedTradeDetailsProperty INSTANCE = new OpenClosedTradeDetailsProperty(ScreenIntents.class, "openClosedTradeDetails", "getOpenClosedTradeDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * Casts the receiver to ScreenIntents; any other type fails the cast.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).openClosedTradeDetails;
    }

    public OpenClosedTradeDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
