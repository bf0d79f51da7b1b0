/*
 * Kotlin property reference to WalletIntents' "handleAction" property. The shared INSTANCE answers
 * get by returning the receiver's handleActionIntent field.
 */
package app.deposit3;

public final class HandleActionRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final HandleActionRef INSTANCE = new HandleActionRef(WalletIntents.class, "handleAction",
            "getHandleAction()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException when the receiver is not a WalletIntents.
        return ((WalletIntents) receiver).handleActionIntent;
    }

    public HandleActionRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
