package app.contest5;

import f80.a0_2;

/**
 * Property reference for ContestIntents.openAllNumbers, which ContestViewModel passes to
 * intentFlow.
 */
public final class OpenAllNumbersProperty extends a0_2 {
    public static final OpenAllNumbersProperty instance = new OpenAllNumbersProperty(ContestIntents.class,"openAllNumbers", "getOpenAllNumbers()Lru/evlarex/mvi/UiIntentFactory0;",0);

    @Override
    public Object get(Object receiver) {
        return ((ContestIntents) receiver).openAllNumbersIntent;
    }

    public OpenAllNumbersProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
