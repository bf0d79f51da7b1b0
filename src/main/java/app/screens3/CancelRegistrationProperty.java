/*
 * Reflective reference to RegistrationState.cancelRegistration, shared through the single
 * instance. Its get casts the receiver to RegistrationState and reads the field directly.
 */
package app.screens3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CancelRegistrationProperty extends PropertyReference1Impl {
    public static final CancelRegistrationProperty instance = new CancelRegistrationProperty(RegistrationState.class, "cancelRegistration", "getCancelRegistration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Any receiver other than a RegistrationState fails here with ClassCastException.
        return ((RegistrationState) receiver).cancelRegistration;
    }

    public CancelRegistrationProperty(Class<?> receiver, String name, String desc, int modifiers) {
        super(receiver, name, desc, modifiers);
    }
}
