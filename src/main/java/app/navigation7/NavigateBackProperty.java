/*
 * Property reference that reads NavIntents.navigateBack; its shared instance is passed to
 * intentFlow when NavViewModel registers the back transition with its reducer and dialog action.
 */
package app.navigation7;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty instance = new NavigateBackProperty(NavIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a NavIntents.
        return ((NavIntents) obj).navigateBack;
    }
}
