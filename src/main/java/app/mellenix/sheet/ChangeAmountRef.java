/*
 * Singleton property reference that reads the changeAmount intent factory off a TradeUiIntents;
 * TradeViewModel passes it to intentFlow to pick that intent stream.
 */
package app.mellenix.sheet;

import f80.a0_2;

public final class ChangeAmountRef extends a0_2 {
    public static final ChangeAmountRef INSTANCE = new ChangeAmountRef(TradeUiIntents.class, "changeAmount", "getChangeAmount()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeAmountRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object p0) {
        return ((TradeUiIntents) p0).changeAmount;
    }
}
