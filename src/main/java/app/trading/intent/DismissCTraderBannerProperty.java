package app.trading.intent;

import f80.a0_2;

/**
 * Reference object for AccountEvents.dismissCTraderBanner: the shared INSTANCE stores owner class,
 * property name and getter signature, and get reads the field from the receiver.
 */
public final class DismissCTraderBannerProperty extends a0_2 {
    public static final DismissCTraderBannerProperty INSTANCE = new DismissCTraderBannerProperty(
            AccountEvents.class, "dismissCTraderBanner", "getDismissCTraderBanner()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DismissCTraderBannerProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountEvents) receiver).dismissCTraderBanner;
    }
}
