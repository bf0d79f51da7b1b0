/*
 * Singleton handle whose get reads the navigateBack intent from a TradesScreenIntents;
 * TradingStopsViewModel registers it first, with a ScreenEffectCoroutine as pendingState and no
 * activeState.
 */
package app.trade.view;

public final class NavigateBackProperty extends f80.a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(TradesScreenIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TradesScreenIntents) receiver).navigateBack;
    }
}
