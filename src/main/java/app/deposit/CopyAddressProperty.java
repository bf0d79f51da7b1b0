/*
 * Property reference to the copyAddress field of ReceiveActions, shared through one static
 * INSTANCE.
 */
package app.deposit;

public final class CopyAddressProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final CopyAddressProperty INSTANCE = new CopyAddressProperty(ReceiveActions.class, "copyAddress", "getCopyAddress()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a ReceiveActions, or the cast throws ClassCastException.
        return ((ReceiveActions) receiver).copyAddress;
    }

    public CopyAddressProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
