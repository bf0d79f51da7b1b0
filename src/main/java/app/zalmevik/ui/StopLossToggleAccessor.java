/*
 * Property reference whose get reads stopLossConfigurationIntent from a ZalmeVikIntents;
 * ZalmeVikFeature passes INSTANCE to stateOf and pairs it with ConfigToggleReducer variant 2.
 */
package app.zalmevik.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StopLossToggleAccessor extends PropertyReference1Impl {
    public static final StopLossToggleAccessor INSTANCE = new StopLossToggleAccessor(ZalmeVikIntents.class, "toggleStopLossConfiguration", "getToggleStopLossConfiguration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public StopLossToggleAccessor(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any argument that is not a ZalmeVikIntents.
        return ((ZalmeVikIntents) obj).stopLossConfigurationIntent;
    }
}
