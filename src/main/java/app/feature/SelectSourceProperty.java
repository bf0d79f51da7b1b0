/*
 * Read accessor for the selectSource field of WithdrawalIntents. One INSTANCE is built at class
 * init from the owner, name and getter signature.
 */
package app.feature;

public final class SelectSourceProperty extends f80.a0_2
{
    public static final SelectSourceProperty INSTANCE;
    
    static {
        INSTANCE = new SelectSourceProperty(WithdrawalIntents.class, "selectSource",
                "getSelectSource()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).selectSource;
    }
    
    public SelectSourceProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
