/*
 * Property reference whose get returns the createAccount field of an AccountFilterIntents;
 * TradeStateFactory passes the shared instance to i().
 */
package accountfilter;

public final class CreateAccountProperty extends f80.a0_2 {
    public static final CreateAccountProperty instance = new CreateAccountProperty(AccountFilterIntents.class, "createAccount", "getCreateAccount()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CreateAccountProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((AccountFilterIntents) obj).createAccount;
    }
}
