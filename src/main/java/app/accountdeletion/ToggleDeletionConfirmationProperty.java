/*
 * Property reference to DeleteAccountIntents.toggleDeletionConfirmation that the presenter uses to
 * obtain the toggle intent's flow. get casts its argument, so any other type throws
 * ClassCastException.
 */
package app.accountdeletion;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleDeletionConfirmationProperty extends PropertyReference1Impl {
    public static final ToggleDeletionConfirmationProperty INSTANCE = new ToggleDeletionConfirmationProperty(DeleteAccountIntents.class,
            "toggleDeletionConfirmation", "getToggleDeletionConfirmation()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ToggleDeletionConfirmationProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((DeleteAccountIntents) obj).toggleDeletionConfirmation;
    }
}
