/*
 * Singleton handle whose get reads the openDetails intent from a TradesScreenIntents;
 * TradingStopsViewModel handles it only through TradeEffectLambda variant 0, set as the holder's
 * pendingState.
 */
package app.trade.view;

public final class OpenDetailsProperty extends f80.a0_2 {
    public static final OpenDetailsProperty INSTANCE = new OpenDetailsProperty(TradesScreenIntents.class,
            "openDetails", "getOpenDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).openDetails;
    }
}
