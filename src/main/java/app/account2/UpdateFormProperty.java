/*
 * Holds one shared property reference, created in the static block with CreateAccountIntents as
 * its owner, whose get returns updateFormIntent from the receiver.
 */
package app.account2;

public final class UpdateFormProperty extends f80.a0_2 {
    public static final UpdateFormProperty INSTANCE;

    static {
        INSTANCE = new UpdateFormProperty(CreateAccountIntents.class, "updateForm", "getUpdateForm()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CreateAccountIntents) receiver).updateFormIntent;
    }

    public UpdateFormProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
