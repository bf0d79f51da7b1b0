/*
 * Singleton property reference returning the refresh factory of RemoveWalletIntents. The view
 * model routes its flow to suspend lambda index 1, which relaunches the transactions request.
 */
package app.wallet.intents;

import reflection.PropertyRef1;

public final class RefreshProperty extends PropertyRef1 {
    public static final RefreshProperty INSTANCE = new RefreshProperty(RemoveWalletIntents.class, "refresh",
            "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((RemoveWalletIntents) receiver).refresh;
    }

    public RefreshProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
