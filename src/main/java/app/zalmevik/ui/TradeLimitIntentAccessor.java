/*
 * Property reference returning changeTradeLimitIntent of a ZalmeVikIntents; ZalmeVikFeature wraps
 * it in CollectorFlow with argument 5 and routes it to SettingUpdateReducer variant 0, which
 * writes stopLoss.
 */
package app.zalmevik.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TradeLimitIntentAccessor extends PropertyReference1Impl {
    public static final TradeLimitIntentAccessor INSTANCE = new TradeLimitIntentAccessor(ZalmeVikIntents.class, "changeTradeLimit", "getChangeTradeLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public TradeLimitIntentAccessor(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).changeTradeLimitIntent;
    }
}
