/*
 * Property reference to RoomsIntents.navigateBack; get casts its receiver to RoomsIntents and
 * returns that field, and RoomsViewModel passes INSTANCE to intentFlow.
 */
package app.rooms2;

import f80.a0_2;

public final class NavigateBackRef extends a0_2 {
    public static final NavigateBackRef INSTANCE = new NavigateBackRef(RoomsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((RoomsIntents) obj).navigateBack;
    }

    public NavigateBackRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
