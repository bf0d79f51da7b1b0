package app.trading.intent;

import f80.a0_2;

/**
 * Reference object for AccountEvents.dismissActivateTradingBanner; the shared INSTANCE stores
 * owner class, name and getter signature, and get casts the receiver to AccountEvents and returns
 * the field.
 */
public final class DismissActivateTradingBannerProperty extends a0_2 {
    public static final DismissActivateTradingBannerProperty INSTANCE = new DismissActivateTradingBannerProperty(
            AccountEvents.class, "dismissActivateTradingBanner", "getDismissActivateTradingBanner()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DismissActivateTradingBannerProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountEvents) receiver).dismissActivateTradingBanner;
    }
}
