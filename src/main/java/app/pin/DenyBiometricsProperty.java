/*
 * Property reference that reads denyBiometricsFactory from a PinIntentStore; PinPresenter passes
 * the shared instance to intentFlow to obtain the flow of denyBiometrics intents it attaches a
 * handler to.
 */
package app.pin;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DenyBiometricsProperty extends PropertyReference1Impl {
    public static final DenyBiometricsProperty denyBiometricsInstance = new DenyBiometricsProperty(PinIntentStore.class, "denyBiometrics", "getDenyBiometrics()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinIntentStore) obj).denyBiometricsFactory;
    }

    public DenyBiometricsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
