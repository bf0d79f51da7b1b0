/*
 * Kotlin property reference to RegistrationStore.skipRegistration with its JVM getter signature.
 * RegistrationFeature passes INSTANCE to intentFlow, and get reads the field straight from the
 * store.
 */
package app.form6;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkipRegistrationProperty extends PropertyReference1Impl {
    public static final SkipRegistrationProperty INSTANCE = new SkipRegistrationProperty(RegistrationStore.class, "skipRegistration", "getSkipRegistration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SkipRegistrationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any receiver that is not a RegistrationStore.
        return ((RegistrationStore) obj).skipRegistration;
    }
}
