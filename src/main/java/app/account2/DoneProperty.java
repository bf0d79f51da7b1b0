/*
 * Holds one shared property reference, created in the static block for CreateAccountIntents, whose
 * get returns doneIntent from the receiver.
 */
package app.account2;

public final class DoneProperty extends f80.a0_2 {
    public static final DoneProperty INSTANCE;

    static {
        INSTANCE = new DoneProperty(CreateAccountIntents.class, "done", "getDone()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CreateAccountIntents) receiver).doneIntent;
    }

    public DoneProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
