package app.trading3;

import f80.a0_2;

/**
 * Singleton reference to TradeIntents.showSelector. get casts its receiver, so a non-TradeIntents
 * throws ClassCastException.
 */
public final class ShowSelectorProperty extends a0_2 {

    public static final ShowSelectorProperty INSTANCE = new ShowSelectorProperty(TradeIntents.class, "showSelector", "getShowSelector()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).showSelector;
    }

    public ShowSelectorProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
