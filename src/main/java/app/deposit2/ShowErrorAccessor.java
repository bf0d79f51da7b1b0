package app.deposit2;

import f80.a0_2;

public final class ShowErrorAccessor extends a0_2 {

    /**
     * Reference to DepositIntents.showError. Renaming that field requires updating the name and
     * signature here.
     */
    public static final ShowErrorAccessor INSTANCE = new ShowErrorAccessor(DepositIntents.class, "showError", "getShowError()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ShowErrorAccessor(Class type, String name, String signature, int flags) {

        super(type, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {

        return ((DepositIntents) receiver).showError;
    }
}
