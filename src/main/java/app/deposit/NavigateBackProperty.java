/*
 * Property reference to the navigateBack field of ReceiveActions, exposed as a single static
 * INSTANCE.
 */
package app.deposit;

public final class NavigateBackProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(ReceiveActions.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a ReceiveActions throws ClassCastException here.
        return ((ReceiveActions) receiver).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
