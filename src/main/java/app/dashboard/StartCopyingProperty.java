/*
 * Kotlin property reference to the startCopying field of PortfolioIntents, kept as one singleton.
 * DashboardViewModel hands it to createFlow for the start-copying holder, and get reads the field
 * from the receiver.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StartCopyingProperty extends PropertyReference1Impl {
    public static final StartCopyingProperty INSTANCE = new StartCopyingProperty(PortfolioIntents.class, "startCopying",
            "getStartCopying()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PortfolioIntents) receiver).startCopying;
    }

    public StartCopyingProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
