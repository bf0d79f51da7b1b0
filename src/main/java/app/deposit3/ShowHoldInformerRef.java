/*
 * Kotlin property reference for WalletIntents' "showHoldInformer". The shared INSTANCE's get
 * returns showHoldInformerIntent from the receiver.
 */
package app.deposit3;

public final class ShowHoldInformerRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ShowHoldInformerRef INSTANCE = new ShowHoldInformerRef(WalletIntents.class, "showHoldInformer",
            "getShowHoldInformer()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException unless the receiver is a WalletIntents.
        return ((WalletIntents) receiver).showHoldInformerIntent;
    }

    public ShowHoldInformerRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
