/*
 * Holds one shared property reference, created in the static block with CreateAccountIntents as
 * its owner, whose get returns createDemoAccountIntent from a CreateAccountIntents receiver.
 */
package app.account2;

public final class CreateDemoAccountProperty extends f80.a0_2 {
    public static final CreateDemoAccountProperty INSTANCE;

    static {
        INSTANCE = new CreateDemoAccountProperty(CreateAccountIntents.class, "createDemoAccount", "getCreateDemoAccount()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CreateAccountIntents) receiver).createDemoAccountIntent;
    }

    public CreateDemoAccountProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
