package app.contest5;

import f80.a0_2;

/**
 * Property reference for ContestIntents.openPromoUrl, which ContestViewModel passes to intentFlow.
 */
public final class OpenPromoUrlProperty extends a0_2 {
    public static final OpenPromoUrlProperty instance = new OpenPromoUrlProperty(ContestIntents.class, "openPromoUrl", "getOpenPromoUrl()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get(Object obj) {

        return ((ContestIntents) obj).openPromoUrlIntent;
    }

    public OpenPromoUrlProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
