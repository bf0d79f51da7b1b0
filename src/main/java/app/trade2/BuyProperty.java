/*
 * Reflective property reference to TradeIntents.buy, kept as one shared INSTANCE.
 */
package app.trade2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BuyProperty extends PropertyReference1Impl {
    public static final BuyProperty INSTANCE;

    static {
        INSTANCE = new BuyProperty(TradeIntents.class, "buy", "getBuy()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public BuyProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a TradeIntents; anything else throws ClassCastException.
        return ((TradeIntents) receiver).buy;
    }
}
