/*
 * Read accessor for the contactSupport field of WithdrawalIntents. One INSTANCE is built at class
 * init from the owner, name and getter signature.
 */
package app.feature;

public final class ContactSupportProperty extends f80.a0_2
{
    public static final ContactSupportProperty INSTANCE;
    
    static {
        INSTANCE = new ContactSupportProperty(WithdrawalIntents.class, "contactSupport",
                "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).contactSupport;
    }
    
    public ContactSupportProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
