package app.deposit2;

import f80.a0_2;

public final class NavigateBackAccessor extends a0_2 {

    /**
     * Property reference to DepositIntents.navigateBack. Its name and getter signature must stay
     * in step with that field.
     */
    public static final NavigateBackAccessor INSTANCE = new NavigateBackAccessor(DepositIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackAccessor(Class type, String name, String signature, int flags) {

        super(type, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {

        return ((DepositIntents) receiver).navigateBack;
    }
}
