/*
 * Property reference whose get reads toggleTakeProfitConfigurationIntent from a ZalmeVikIntents;
 * ZalmeVikFeature feeds INSTANCE through stateOf to ConfigToggleReducer variant 1, which negates
 * takeProfit.isEnabled.
 */
package app.zalmevik.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TakeProfitToggleAccessor extends PropertyReference1Impl {
    public static final TakeProfitToggleAccessor INSTANCE = new TakeProfitToggleAccessor(ZalmeVikIntents.class, "toggleTakeProfitConfiguration", "getToggleTakeProfitConfiguration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public TakeProfitToggleAccessor(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).toggleTakeProfitConfigurationIntent;
    }
}
