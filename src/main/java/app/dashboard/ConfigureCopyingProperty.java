/*
 * Kotlin property reference to the configureCopying field of PortfolioIntents, kept as one
 * singleton. DashboardViewModel hands it to createFlow when wiring the configure-copying holder,
 * and get reads the field from the receiver.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfigureCopyingProperty extends PropertyReference1Impl {
    public static final ConfigureCopyingProperty INSTANCE = new ConfigureCopyingProperty(PortfolioIntents.class, "configureCopying",
            "getConfigureCopying()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // The cast throws ClassCastException for any receiver that is not a PortfolioIntents.
        return ((PortfolioIntents) receiver).configureCopying;
    }

    public ConfigureCopyingProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
