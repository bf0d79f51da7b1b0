/*
 * Singleton handle whose get reads the clearTrailingStop intent from a TradesScreenIntents; in
 * TradingStopsViewModel it drives StateUpdateContinuation variant 5 and
 * TrailingStopEffectContinuation variant 0, the clear request.
 */
package app.trade.view;

public final class ClearTrailingStopProperty extends f80.a0_2 {
    public static final ClearTrailingStopProperty INSTANCE = new ClearTrailingStopProperty(TradesScreenIntents.class,
            "clearTrailingStop", "getClearTrailingStop()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ClearTrailingStopProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).clearTrailingStop;
    }
}
