/*
 * Singleton handle whose get reads the configureTrailingStop intent from a TradesScreenIntents;
 * TradingStopsViewModel registers it with MarketUpdateContinuation variant 8 as its only handler.
 */
package app.trade.view;

public final class ConfigureTrailingStopProperty extends f80.a0_2 {
    public static final ConfigureTrailingStopProperty INSTANCE = new ConfigureTrailingStopProperty(TradesScreenIntents.class,
            "configureTrailingStop", "getConfigureTrailingStop()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ConfigureTrailingStopProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    /**
     * Any receiver other than a TradesScreenIntents throws ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).configureTrailingStop;
    }
}
