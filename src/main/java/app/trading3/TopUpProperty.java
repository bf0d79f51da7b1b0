/*
 * Kotlin property reference to the topUp field of TradeIntents, shared as the single INSTANCE; get
 * casts its receiver to TradeIntents and returns that field directly.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TopUpProperty extends PropertyReference1Impl {

    public static final TopUpProperty INSTANCE = new TopUpProperty(TradeIntents.class, "topUp", "getTopUp()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).topUp;
    }

    public TopUpProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
