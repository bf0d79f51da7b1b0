package app.zalmevik.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Returns changeTradeLimitIntent; ZalmeVikFeature wraps it with CollectorFlow argument 4 and
 * routes it to the take-profit reducer.
 */
public final class ChangeTradeLimitIntentAccessor extends PropertyReference1Impl {
    public static final ChangeTradeLimitIntentAccessor INSTANCE = new ChangeTradeLimitIntentAccessor(ZalmeVikIntents.class, "changeTradeLimit", "getChangeTradeLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeTradeLimitIntentAccessor(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).changeTradeLimitIntent;
    }
}
