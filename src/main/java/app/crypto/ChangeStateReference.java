/*
 * Property reference to WalletIntents.changeState. The shared INSTANCE's get casts its argument to
 * WalletIntents and returns that field, so any other argument type throws ClassCastException.
 */
package app.crypto;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeStateReference extends PropertyReference1Impl {
    public static final ChangeStateReference INSTANCE = new ChangeStateReference(WalletIntents.class, "changeState", "getChangeState()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object o) {
        return ((WalletIntents) o).changeState;
    }

    public ChangeStateReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
