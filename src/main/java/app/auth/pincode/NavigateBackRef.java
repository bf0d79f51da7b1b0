/*
 * Property reference to PinStore's navigateBack factory; the shared instance reads
 * navigateBackAction, and PinViewModel wires it to a SuspendEffectLambda effect as its first
 * transition.
 */
package app.auth.pincode;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackRef extends PropertyReference1Impl {
    public static final NavigateBackRef instance = new NavigateBackRef(PinStore.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).navigateBackAction;
    }

    public NavigateBackRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
