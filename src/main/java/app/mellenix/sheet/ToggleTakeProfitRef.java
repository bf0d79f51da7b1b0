/*
 * Singleton property reference that reads toggleTakeProfitConfiguration from a TradeUiIntents.
 * TradeViewModel routes that intent stream to ToggleConfigLambda variant 0, which flips the
 * take-profit flag.
 */
package app.mellenix.sheet;

import f80.a0_2;

public final class ToggleTakeProfitRef extends a0_2 {
    public static final ToggleTakeProfitRef INSTANCE = new ToggleTakeProfitRef(TradeUiIntents.class, "toggleTakeProfitConfiguration", "getToggleTakeProfitConfiguration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ToggleTakeProfitRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object p0) {
        return ((TradeUiIntents) p0).toggleTakeProfitConfiguration;
    }
}
