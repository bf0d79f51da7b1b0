/*
 * Read accessor for the changeDestination field of WithdrawalIntents. One INSTANCE is built at
 * class init from the owner, name and getter signature.
 */
package app.feature;

public final class ChangeDestinationProperty extends f80.a0_2
{
    public static final ChangeDestinationProperty INSTANCE;
    
    static {
        INSTANCE = new ChangeDestinationProperty(WithdrawalIntents.class, "changeDestination",
                "getChangeDestination()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).changeDestination;
    }
    
    public ChangeDestinationProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
