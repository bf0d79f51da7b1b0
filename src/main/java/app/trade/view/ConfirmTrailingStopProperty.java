/*
 * Singleton handle whose get reads the confirmTrailingStop intent from a TradesScreenIntents;
 * TradingStopsViewModel pairs it with StateUpdateContinuation variant 7 and
 * TrailingStopEffectContinuation variant 1, which uses the parsed trailing-stop value.
 */
package app.trade.view;

public final class ConfirmTrailingStopProperty extends f80.a0_2 {
    public static final ConfirmTrailingStopProperty INSTANCE = new ConfirmTrailingStopProperty(TradesScreenIntents.class,
            "confirmTrailingStop", "getConfirmTrailingStop()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ConfirmTrailingStopProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).confirmTrailingStop;
    }
}
