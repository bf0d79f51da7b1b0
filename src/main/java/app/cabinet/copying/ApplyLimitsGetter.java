/*
 * Exposes a shared, stateless property reference whose get reads the applyLimits field from a
 * TradeLimitsIntents instance.
 */
package app.cabinet.copying;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ApplyLimitsGetter extends PropertyReference1Impl {

    public static final ApplyLimitsGetter INSTANCE = new ApplyLimitsGetter(TradeLimitsIntents.class, "applyLimits", "getApplyLimits()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ApplyLimitsGetter(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so passing any other type throws ClassCastException.
        return ((TradeLimitsIntents) obj).applyLimits;
    }
}
