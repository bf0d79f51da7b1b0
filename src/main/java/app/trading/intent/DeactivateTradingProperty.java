package app.trading.intent;

import f80.a0_2;

/**
 * Reference object for AccountEvents.deactivateTrading: the shared INSTANCE keeps owner class,
 * name and getter signature, and get returns that field from an AccountEvents receiver.
 */
public final class DeactivateTradingProperty extends a0_2 {
    public static final DeactivateTradingProperty INSTANCE = new DeactivateTradingProperty(
            AccountEvents.class, "deactivateTrading", "getDeactivateTrading()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DeactivateTradingProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountEvents) receiver).deactivateTrading;
    }
}
