/*
 * Property reference to PinStore's dismissMismatchError factory; the shared instance reads
 * dismissMismatchAction, and PinViewModel gives that transition only a state update, with no
 * effect attached.
 */
package app.auth.pincode;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissMismatchRef extends PropertyReference1Impl {
    public static final DismissMismatchRef instance = new DismissMismatchRef(PinStore.class, "dismissMismatchError", "getDismissMismatchError()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).dismissMismatchAction;
    }

    public DismissMismatchRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
