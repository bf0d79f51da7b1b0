/*
 * Property reference to TradeIntents.closeTradeSheet, a no-value intent, as its UiIntentFactory0
 * signature shows; buildMachine pairs it with TradeStateUpdate index 3.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference;

public final class CloseTradeSheetProperty extends PropertyReference {

    public static final CloseTradeSheetProperty closeTradeSheetRef;

    static {
        closeTradeSheetRef = new CloseTradeSheetProperty(TradeIntents.class, "closeTradeSheet",
                "getCloseTradeSheet()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public CloseTradeSheetProperty(Class owner, String name, String signature, int $flags) {
        super(owner, name, signature, $flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a TradeIntents; anything else fails on the cast with
        // ClassCastException.
        return ((TradeIntents) receiver).closeTradeSheetIntent;
    }
}
