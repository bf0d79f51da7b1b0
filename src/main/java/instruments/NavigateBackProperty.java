/*
 * Singleton property reference whose get returns navigateBackAction from the ScreenState passed
 * in; ScreenModel hands INSTANCE to intentFlow for back navigation.
 */
package instruments;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(ScreenState.class, "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object o) {
        return ((ScreenState) o).navigateBackAction;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
