/*
 * Singleton property reference that reads topUp from a TradeUiIntents. Its intent stream drives
 * ResumeTradeAction variant 0, which reports a TopUpEvent.
 */
package app.mellenix.sheet;

import f80.a0_2;

public final class TopUpRef extends a0_2 {
    public static final TopUpRef INSTANCE = new TopUpRef(TradeUiIntents.class, "topUp", "getTopUp()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public TopUpRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object p0) {
        return ((TradeUiIntents) p0).topUp;
    }
}
