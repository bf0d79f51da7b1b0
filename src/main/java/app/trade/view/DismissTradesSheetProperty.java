/*
 * Singleton handle whose get reads the dismissTradesBottomSheet field from a TradesScreenIntents;
 * its name string and getter signature use that field name, not the class name.
 * TradingStopsViewModel handles it with StateUpdateContinuation variant 4.
 */
package app.trade.view;

public final class DismissTradesSheetProperty extends f80.a0_2 {
    public static final DismissTradesSheetProperty INSTANCE = new DismissTradesSheetProperty(TradesScreenIntents.class,
            "dismissTradesBottomSheet", "getDismissTradesBottomSheet()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DismissTradesSheetProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).dismissTradesBottomSheet;
    }
}
