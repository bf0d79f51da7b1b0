/*
 * Singleton handle whose get reads the dismissTrailingStop intent from a TradesScreenIntents;
 * StateUpdateContinuation variant 6 handles it and returns the same copy as the clear and confirm
 * trailing-stop reducers.
 */
package app.trade.view;

public final class DismissTrailingStopProperty extends f80.a0_2 {
    public static final DismissTrailingStopProperty INSTANCE = new DismissTrailingStopProperty(TradesScreenIntents.class,
            "dismissTrailingStop", "getDismissTrailingStop()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DismissTrailingStopProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).dismissTrailingStop;
    }
}
