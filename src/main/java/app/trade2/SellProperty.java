/*
 * Reflective property reference to TradeIntents.sell, held as one shared INSTANCE.
 */
package app.trade2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SellProperty extends PropertyReference1Impl {
    public static final SellProperty INSTANCE;

    static {
        INSTANCE = new SellProperty(TradeIntents.class, "sell", "getSell()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public SellProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a TradeIntents; any other type throws ClassCastException.
        return ((TradeIntents) receiver).sell;
    }
}
