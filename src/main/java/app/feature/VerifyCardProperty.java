package app.feature;

/**
 * Property reference to WithdrawalIntents.verifyCard; get throws ClassCastException for any other
 * receiver.
 */
public final class VerifyCardProperty extends f80.a0_2
{
    public static final VerifyCardProperty INSTANCE;
    
    static {
        INSTANCE = new VerifyCardProperty(WithdrawalIntents.class, "verifyCard",
                "getVerifyCard()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        return ((WithdrawalIntents)o).verifyCard;
    }
    
    public VerifyCardProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
