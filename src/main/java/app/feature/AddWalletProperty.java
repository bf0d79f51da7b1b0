/*
 * Read accessor for the addWallet field of WithdrawalIntents. One INSTANCE is built at class init
 * from the owner, name and getter signature.
 */
package app.feature;

public final class AddWalletProperty extends f80.a0_2
{
    public static final AddWalletProperty INSTANCE;
    
    static {
        INSTANCE = new AddWalletProperty(WithdrawalIntents.class, "addWallet",
                "getAddWallet()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-WithdrawalIntents argument throws ClassCastException here.
        return ((WithdrawalIntents)o).addWallet;
    }
    
    public AddWalletProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
