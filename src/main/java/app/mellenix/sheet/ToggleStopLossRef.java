/*
 * Singleton property reference that reads toggleStopLossConfiguration from a TradeUiIntents.
 * TradeViewModel routes that intent stream to ToggleConfigLambda variant 1, which flips the
 * stop-loss flag.
 */
package app.mellenix.sheet;

import f80.a0_2;

public final class ToggleStopLossRef extends a0_2 {
    public static final ToggleStopLossRef INSTANCE = new ToggleStopLossRef(TradeUiIntents.class, "toggleStopLossConfiguration", "getToggleStopLossConfiguration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ToggleStopLossRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object p0) {
        return ((TradeUiIntents) p0).toggleStopLossConfiguration;
    }
}
