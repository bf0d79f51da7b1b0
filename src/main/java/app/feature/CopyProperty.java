/*
 * Read accessor for the copy field of WithdrawalIntents, held as one INSTANCE built at class init.
 */
package app.feature;

public final class CopyProperty extends f80.a0_2
{
    public static final CopyProperty INSTANCE;
    
    static {
        INSTANCE = new CopyProperty(WithdrawalIntents.class, "copy", "getCopy()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).copy;
    }
    
    public CopyProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
