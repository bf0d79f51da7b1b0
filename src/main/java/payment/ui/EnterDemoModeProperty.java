/*
 * Kotlin property reference that lets RegistrationFeature pick the enterDemoMode intent for its
 * intentFlow.
 */
package payment.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnterDemoModeProperty extends PropertyReference1Impl {
    public static final EnterDemoModeProperty enterDemoModeProperty = new EnterDemoModeProperty(RegistrationIntents.class, "enterDemoMode", "getEnterDemoMode()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public EnterDemoModeProperty(Class cls, String name, String desc, int i) {
        super(cls, name, desc, i);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly; a receiver other than RegistrationIntents fails the cast.
        return ((RegistrationIntents) receiver).enterDemoModeIntent;
    }
}
