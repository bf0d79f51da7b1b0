/*
 * A Kotlin property reference to the configureStopLoss field of TradesScreenIntents, kept as one
 * shared instance. get casts its receiver to that class and returns the field; any other receiver
 * type throws ClassCastException.
 */
package app.trade.view;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfigureStopLossProperty extends PropertyReference1Impl {
    public static final ConfigureStopLossProperty instance = new ConfigureStopLossProperty(TradesScreenIntents.class, "configureStopLoss", "getConfigureStopLoss()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradesScreenIntents) obj).configureStopLoss;
    }

    public ConfigureStopLossProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
