/*
 * Read accessor for the openProfile field of WithdrawalIntents. One INSTANCE is built at class
 * init from the owner, name and getter signature.
 */
package app.feature;

public final class OpenProfileProperty extends f80.a0_2
{
    public static final OpenProfileProperty INSTANCE;
    
    static {
        INSTANCE = new OpenProfileProperty(WithdrawalIntents.class, "openProfile",
                "getOpenProfile()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).openProfile;
    }
    
    public OpenProfileProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
