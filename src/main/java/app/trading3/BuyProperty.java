package app.trading3;

import f80.a0_2;

/**
 * Singleton reference to TradeIntents.buy. The receiver must be a TradeIntents or the cast fails.
 */
public final class BuyProperty extends a0_2 {

    public static final BuyProperty INSTANCE = new BuyProperty(TradeIntents.class, "buy", "getBuy()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).buy;
    }

    public BuyProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
