/*
 * Read accessor for the selectCardMethod field of WithdrawalIntents. One INSTANCE is built at
 * class init from the owner, name and getter signature.
 */
package app.feature;

public final class SelectCardMethodProperty extends f80.a0_2
{
    public static final SelectCardMethodProperty INSTANCE;
    
    static {
        INSTANCE = new SelectCardMethodProperty(WithdrawalIntents.class, "selectCardMethod",
                "getSelectCardMethod()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).selectCardMethod;
    }
    
    public SelectCardMethodProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
