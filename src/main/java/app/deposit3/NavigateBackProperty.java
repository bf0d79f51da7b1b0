/*
 * Kotlin property reference to the navigateBack field of WalletIntents, kept as one INSTANCE built
 * when the class initializes.
 */
package app.deposit3;

public final class NavigateBackProperty extends kotlin.jvm.internal.PropertyReference1Impl
{
    public static final NavigateBackProperty INSTANCE;
    
    static {
        INSTANCE = new NavigateBackProperty(WalletIntents.class, "navigateBack",
                "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // get reads the field directly, so an argument that is not a WalletIntents throws
        // ClassCastException.
        return ((WalletIntents)o).navigateBack;
    }
    
    public NavigateBackProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
