/*
 * Gives reflective read access to the navigateBack field of TradeLimitsIntents through a shared
 * singleton.
 */
package app.cabinet.copying;

import f80.a0_2;

// Property reference to TradeLimitsIntents.navigateBack.
public final class NavigateBackRef extends a0_2 {
    public static final NavigateBackRef navigateBackRef = new NavigateBackRef(TradeLimitsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Casts its argument, so passing any object other than TradeLimitsIntents throws
        // ClassCastException.
        return ((TradeLimitsIntents) obj).navigateBack;
    }

    public NavigateBackRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
