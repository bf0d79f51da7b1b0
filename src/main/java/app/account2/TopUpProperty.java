/*
 * Holds one shared property reference, created in the static block for CreateAccountIntents, whose
 * get returns topUpIntent from the receiver.
 */
package app.account2;

public final class TopUpProperty extends f80.a0_2 {
    public static final TopUpProperty INSTANCE;

    static {
        INSTANCE = new TopUpProperty(CreateAccountIntents.class, "topUp", "getTopUp()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CreateAccountIntents) receiver).topUpIntent;
    }

    public TopUpProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
