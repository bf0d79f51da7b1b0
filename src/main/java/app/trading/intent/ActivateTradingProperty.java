/*
 * Reference object for the activateTrading field of AccountEvents: the shared INSTANCE records
 * owner class, name and getter signature, and get reads the field.
 */
package app.trading.intent;

import f80.a0_2;

public final class ActivateTradingProperty extends a0_2 {
    public static final ActivateTradingProperty INSTANCE = new ActivateTradingProperty(
            AccountEvents.class, "activateTrading", "getActivateTrading()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ActivateTradingProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not an AccountEvents throws ClassCastException.
        return ((AccountEvents) receiver).activateTrading;
    }
}
