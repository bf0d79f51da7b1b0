/*
 * Kotlin property reference to the buy field of TradeIntents, shared as the single INSTANCE; get
 * casts its receiver to TradeIntents and returns that field directly.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BuyProperty extends PropertyReference1Impl {

    public static final BuyProperty INSTANCE = new BuyProperty(TradeIntents.class, "buy", "getBuy()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).buy;
    }

    public BuyProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
