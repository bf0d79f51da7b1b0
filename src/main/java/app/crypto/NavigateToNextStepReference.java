/*
 * Property reference to WalletIntents.navigateToNextStep. The shared INSTANCE's get casts its
 * argument to WalletIntents and returns that field, so any other argument type throws
 * ClassCastException.
 */
package app.crypto;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateToNextStepReference extends PropertyReference1Impl {
    public static final NavigateToNextStepReference INSTANCE = new NavigateToNextStepReference(WalletIntents.class, "navigateToNextStep",
            "getNavigateToNextStep()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object o) {
        return ((WalletIntents) o).navigateToNextStep;
    }

    public NavigateToNextStepReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
