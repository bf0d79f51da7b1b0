/*
 * Holds one shared property reference, created in the static block with CreateAccountIntents as
 * its owner, whose get returns createRealAccountIntent from a CreateAccountIntents receiver.
 */
package app.account2;

public final class CreateRealAccountProperty extends f80.a0_2 {
    public static final CreateRealAccountProperty INSTANCE;

    static {
        INSTANCE = new CreateRealAccountProperty(CreateAccountIntents.class, "createRealAccount", "getCreateRealAccount()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CreateAccountIntents) receiver).createRealAccountIntent;
    }

    public CreateRealAccountProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
