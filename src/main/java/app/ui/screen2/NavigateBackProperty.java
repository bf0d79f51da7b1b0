/*
 * Property reference that reads navigateBack from a NavigationRoutes; ScreenViewModel passes the
 * shared INSTANCE to i when it wires the back handler.
 */
package app.ui.screen2;

public final class NavigateBackProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(NavigationRoutes.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        // Any argument that is not a NavigationRoutes throws ClassCastException.
        return ((NavigationRoutes) p0).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
