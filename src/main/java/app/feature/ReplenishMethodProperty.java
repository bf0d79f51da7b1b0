/*
 * Read accessor for the replenishMethod field of WithdrawalIntents. One INSTANCE is built at class
 * init from the owner, name and getter signature.
 */
package app.feature;

public final class ReplenishMethodProperty extends f80.a0_2
{
    public static final ReplenishMethodProperty INSTANCE;
    
    static {
        INSTANCE = new ReplenishMethodProperty(WithdrawalIntents.class, "replenishMethod",
                "getReplenishMethod()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).replenishMethod;
    }
    
    public ReplenishMethodProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
