package app.crypto;

import f80.a0_2;

/**
 * Property reference to WalletIntents.changeState; get reads the field directly.
 */
public final class ChangeStateReference extends a0_2 {
    public static final ChangeStateReference INSTANCE = new ChangeStateReference(WalletIntents.class, "changeState", "getChangeState()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object o) {
        return ((WalletIntents) o).changeState;
    }

    public ChangeStateReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
