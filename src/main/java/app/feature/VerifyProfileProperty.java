package app.feature;

/**
 * Property reference to WithdrawalIntents.verifyProfile; get throws ClassCastException for any
 * other receiver type.
 */
public final class VerifyProfileProperty extends f80.a0_2
{
    public static final VerifyProfileProperty INSTANCE;
    
    static {
        INSTANCE = new VerifyProfileProperty(WithdrawalIntents.class, "verifyProfile",
                "getVerifyProfile()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        return ((WithdrawalIntents)o).verifyProfile;
    }
    
    public VerifyProfileProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
