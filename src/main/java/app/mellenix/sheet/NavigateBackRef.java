/*
 * Singleton property reference that reads navigateBack from a TradeUiIntents. Its intent stream
 * triggers ResumeTradeAction variant 1, which closes the view model.
 */
package app.mellenix.sheet;

import f80.a0_2;

public final class NavigateBackRef extends a0_2 {
    public static final NavigateBackRef INSTANCE = new NavigateBackRef(TradeUiIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object p0) {
        return ((TradeUiIntents) p0).navigateBack;
    }
}
