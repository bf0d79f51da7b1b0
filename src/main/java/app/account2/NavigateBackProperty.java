/*
 * Holds one shared property reference, created in the static block with CreateAccountIntents as
 * its owner, whose get returns navigateBackIntent from the receiver.
 */
package app.account2;

public final class NavigateBackProperty extends f80.a0_2 {
    public static final NavigateBackProperty INSTANCE;

    static {
        INSTANCE = new NavigateBackProperty(CreateAccountIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CreateAccountIntents) receiver).navigateBackIntent;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
