/*
 * Read accessor for the navigateBack field of WithdrawalIntents. One INSTANCE is built at class
 * init from the owner, name and getter signature.
 */
package app.feature;

public final class NavigateBackProperty extends f80.a0_2
{
    public static final NavigateBackProperty INSTANCE;
    
    static {
        INSTANCE = new NavigateBackProperty(WithdrawalIntents.class, "navigateBack",
                "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).navigateBack;
    }
    
    public NavigateBackProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
