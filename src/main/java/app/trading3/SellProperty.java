/*
 * Kotlin property reference to the sell field of TradeIntents, shared as the single INSTANCE; get
 * casts its receiver to TradeIntents and returns that field directly.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SellProperty extends PropertyReference1Impl {

    public static final SellProperty INSTANCE = new SellProperty(TradeIntents.class, "sell", "getSell()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).sell;
    }

    public SellProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
