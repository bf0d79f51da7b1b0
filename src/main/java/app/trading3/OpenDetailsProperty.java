package app.trading3;

import f80.a0_2;

/**
 * Singleton reference to TradeIntents.openDetails. get reads the field directly and ignores the
 * name strings.
 */
public final class OpenDetailsProperty extends a0_2 {

    public static final OpenDetailsProperty INSTANCE = new OpenDetailsProperty(TradeIntents.class, "openDetails", "getOpenDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).openDetails;
    }

    public OpenDetailsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
