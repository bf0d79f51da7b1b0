/*
 * A singleton Kotlin property reference to TradesScreenIntents.configureTakeProfit. get casts the
 * receiver to TradesScreenIntents and returns the field, so passing an object of any other type
 * throws ClassCastException.
 */
package app.trade.view;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfigureTakeProfitProperty extends PropertyReference1Impl {
    public static final ConfigureTakeProfitProperty instance = new ConfigureTakeProfitProperty(TradesScreenIntents.class, "configureTakeProfit", "getConfigureTakeProfit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradesScreenIntents) obj).configureTakeProfit;
    }

    public ConfigureTakeProfitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
