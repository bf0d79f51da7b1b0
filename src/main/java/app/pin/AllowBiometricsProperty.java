/*
 * Property reference that reads allowBiometricsFactory from a PinIntentStore; PinPresenter passes
 * the shared instance to intentFlow to obtain the flow of allowBiometrics intents it registers a
 * handler for.
 */
package app.pin;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AllowBiometricsProperty extends PropertyReference1Impl {
    public static final AllowBiometricsProperty allowBiometricsInstance = new AllowBiometricsProperty(PinIntentStore.class, "allowBiometrics", "getAllowBiometrics()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinIntentStore) obj).allowBiometricsFactory;
    }

    public AllowBiometricsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
