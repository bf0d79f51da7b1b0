/*
 * Property reference that reads the navigateBack intent factory off a SessionDetailsModel. In
 * SessionViewModel its intent stream only has a side effect, which calls exit.
 */
package app.sessions;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(SessionDetailsModel.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        return ((SessionDetailsModel) p0).navigateBack;
    }

    public NavigateBackProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
