/*
 * Property reference for the intent registered as dismissMismatchError, read from the store's
 * dismissMismatchFactory field; PinPresenter passes the shared instance to intentFlow to get that
 * intent's flow.
 */
package app.pin;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissMismatchProperty extends PropertyReference1Impl {
    public static final DismissMismatchProperty dismissMismatchInstance = new DismissMismatchProperty(PinIntentStore.class, "dismissMismatchError", "getDismissMismatchError()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinIntentStore) obj).dismissMismatchFactory;
    }

    public DismissMismatchProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
