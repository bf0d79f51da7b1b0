/*
 * Singleton handle whose get reads the changeTrailingStop intent from a TradesScreenIntents;
 * TradingStopsViewModel passes INSTANCE to intentFlow and handles it with MarketUpdateContinuation
 * variant 9.
 */
package app.trade.view;

public final class ChangeTrailingStopProperty extends f80.a0_2 {
    public static final ChangeTrailingStopProperty INSTANCE = new ChangeTrailingStopProperty(TradesScreenIntents.class,
            "changeTrailingStop", "getChangeTrailingStop()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeTrailingStopProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    /**
     * Throws ClassCastException unless the receiver is a TradesScreenIntents.
     */
    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).changeTrailingStop;
    }
}
