/*
 * Kotlin property reference to RegistrationIntents.continueRegistration, passed to intentFlow so
 * the registration feature can listen for that intent.
 */
package payment.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContinueRegistrationProperty extends PropertyReference1Impl {
    public static final ContinueRegistrationProperty continueRegistrationProperty = new ContinueRegistrationProperty(RegistrationIntents.class, "continueRegistration", "getContinueRegistration()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    public ContinueRegistrationProperty(Class cls, String name, String desc, int i) {
        super(cls, name, desc, i);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast to RegistrationIntents, so any other receiver type throws
        // ClassCastException.
        return ((RegistrationIntents) receiver).continueRegistrationIntent;
    }
}
