/*
 * Kotlin property reference to NavigationIntents.navigateBack, which FormStepModel passes to
 * stateFlowOf to attach its back handler.
 */
package app.registration.form;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FormNavigateBackProperty extends PropertyReference1Impl {
    public static final FormNavigateBackProperty navigateBackProperty = new FormNavigateBackProperty(
            NavigationIntents.class,
            "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    public FormNavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a NavigationIntents; any other object fails the cast with
        // ClassCastException.
        return ((NavigationIntents) receiver).navigateBack;
    }
}
