/*
 * Read accessor for the changeCardMethod field of WithdrawalIntents. One INSTANCE is built at
 * class init from the owner, name and getter signature.
 */
package app.feature;

public final class ChangeCardMethodProperty extends f80.a0_2
{
    public static final ChangeCardMethodProperty INSTANCE;
    
    static {
        INSTANCE = new ChangeCardMethodProperty(WithdrawalIntents.class, "changeCardMethod",
                "getChangeCardMethod()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).changeCardMethod;
    }
    
    public ChangeCardMethodProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
