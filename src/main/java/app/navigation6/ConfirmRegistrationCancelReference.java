/*
 * Kotlin property reference to the confirm-registration-cancel intent of NavigationIntents.
 * NavigationViewModel passes its single static instance to i() and gets back that intent's flow.
 */
package app.navigation6;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmRegistrationCancelReference extends PropertyReference1Impl {
    public static final ConfirmRegistrationCancelReference confirmCancelReference = new ConfirmRegistrationCancelReference(NavigationIntents.class, "confirmRegistrationCancel",
            "getConfirmRegistrationCancel()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Reads the field directly, so any argument that is not a NavigationIntents fails with
        // ClassCastException.
        return ((NavigationIntents) obj).confirmRegistrationCancelIntent;
    }

    public ConfirmRegistrationCancelReference(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
