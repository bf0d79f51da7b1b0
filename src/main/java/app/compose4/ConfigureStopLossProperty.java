/*
 * Kotlin property reference to ScreenIntents.configureStopLoss, available as the single INSTANCE
 * made from the field name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfigureStopLossProperty extends PropertyReference1Impl {
    public static final ConfigureStopLossProperty INSTANCE = new ConfigureStopLossProperty(ScreenIntents.class, "configureStopLoss", "getConfigureStopLoss()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * Reads the field directly; a receiver of another type throws ClassCastException.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).configureStopLoss;
    }

    public ConfigureStopLossProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
