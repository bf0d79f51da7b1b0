/*
 * Singleton property reference that reads the navigateBack intent factory from a
 * RemoveWalletIntents receiver. The view model passes INSTANCE to intentFlow to get the flow that
 * suspend lambda index 0 handles.
 */
package app.wallet.intents;

import reflection.PropertyRef1;

public final class NavigateBackProperty extends PropertyRef1 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(RemoveWalletIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((RemoveWalletIntents) receiver).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
