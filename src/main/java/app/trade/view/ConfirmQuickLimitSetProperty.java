/*
 * Singleton handle whose get reads the confirmQuickLimitSet intent from a TradesScreenIntents;
 * TradingStopsViewModel pairs it with StateUpdateContinuation variant 1 and
 * QuickLimitEffectContinuation variant 0, which uses the quick-limits engine result.
 */
package app.trade.view;

public final class ConfirmQuickLimitSetProperty extends f80.a0_2 {
    public static final ConfirmQuickLimitSetProperty INSTANCE = new ConfirmQuickLimitSetProperty(TradesScreenIntents.class,
            "confirmQuickLimitSet", "getConfirmQuickLimitSet()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ConfirmQuickLimitSetProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).confirmQuickLimitSet;
    }
}
