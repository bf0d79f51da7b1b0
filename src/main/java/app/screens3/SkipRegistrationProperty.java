/*
 * Reflective reference to RegistrationState.skipRegistration, exposed as one shared instance that
 * RegistrationFeature turns into the skip intent flow.
 */
package app.screens3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkipRegistrationProperty extends PropertyReference1Impl {
    /**
     * The descriptor is the JVM signature of the getter that this reference stands for.
     */
    public static final SkipRegistrationProperty instance = new SkipRegistrationProperty(RegistrationState.class, "skipRegistration", "getSkipRegistration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((RegistrationState) receiver).skipRegistration;
    }

    public SkipRegistrationProperty(Class<?> receiver, String name, String desc, int modifiers) {
        super(receiver, name, desc, modifiers);
    }
}
