/*
 * Kotlin property reference to RegistrationModel.navigateBack, which RegistrationViewModel passes
 * to stateFlowOf to attach its back handler.
 */
package app.registration3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RegistrationNavigateBackProperty extends PropertyReference1Impl {
    public static final RegistrationNavigateBackProperty navigateBackProperty = new RegistrationNavigateBackProperty(
            RegistrationModel.class,
            "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    public RegistrationNavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a RegistrationModel, or the cast throws ClassCastException.
        return ((RegistrationModel) receiver).navigateBack;
    }
}
