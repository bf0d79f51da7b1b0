/*
 * Singleton handle whose get reads the clearQuickLimit intent from a TradesScreenIntents;
 * TradingStopsViewModel pairs it with StateUpdateContinuation variant 2 and
 * QuickLimitEffectContinuation variant 1, which passes a null result.
 */
package app.trade.view;

public final class ClearQuickLimitProperty extends f80.a0_2 {
    public static final ClearQuickLimitProperty INSTANCE = new ClearQuickLimitProperty(TradesScreenIntents.class,
            "clearQuickLimit", "getClearQuickLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ClearQuickLimitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).clearQuickLimit;
    }
}
