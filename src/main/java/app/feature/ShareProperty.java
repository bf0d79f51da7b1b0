/*
 * Read accessor for the share field of WithdrawalIntents, held as one INSTANCE built at class
 * init.
 */
package app.feature;

public final class ShareProperty extends f80.a0_2
{
    public static final ShareProperty INSTANCE;
    
    static {
        INSTANCE = new ShareProperty(WithdrawalIntents.class, "share", "getShare()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).share;
    }
    
    public ShareProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
