package app.formstate2;

import f80.a0_2;

/**
 * Single shared reference to ScreenIntents.navigateBack, which TransferViewModel passes to
 * observeIntent. get needs a ScreenIntents receiver.
 */
public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty instance;

    static {
        NavigateBackProperty propertyReference = new NavigateBackProperty(ScreenIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        instance = propertyReference;
    }

    @Override
    public final Object get(Object receiver) {
        return ((ScreenIntents) receiver).navigateBack;
    }

    public NavigateBackProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
