/*
 * Kotlin property reference for WalletIntents' "openSupport". The shared INSTANCE's get returns
 * the receiver's openSupportIntent field.
 */
package app.deposit3;

public final class OpenSupportRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenSupportRef INSTANCE = new OpenSupportRef(WalletIntents.class, "openSupport",
            "getOpenSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((WalletIntents) receiver).openSupportIntent;
    }

    public OpenSupportRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
