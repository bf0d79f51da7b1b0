/*
 * Exposes a shared, stateless property reference whose get reads the clearLimits field from a
 * TradeLimitsIntents instance.
 */
package app.cabinet.copying;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClearLimitsGetter extends PropertyReference1Impl {

    public static final ClearLimitsGetter INSTANCE = new ClearLimitsGetter(TradeLimitsIntents.class, "clearLimits", "getClearLimits()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ClearLimitsGetter(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so passing any other type throws ClassCastException.
        return ((TradeLimitsIntents) obj).clearLimits;
    }
}
