/*
 * Kotlin property reference to NavigationIntents.next, which FormStepModel passes to stateFlowOf
 * to attach its next-step handler.
 */
package app.registration.form;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FormNextProperty extends PropertyReference1Impl {
    public static final FormNextProperty nextProperty = new FormNextProperty(
            NavigationIntents.class,
            "next",
            "getNext()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    public FormNextProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a NavigationIntents, or the cast throws.
        return ((NavigationIntents) receiver).next;
    }
}
