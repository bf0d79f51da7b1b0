/*
 * Property reference that reads loadNextPage from a NavigationRoutes; ScreenViewModel passes the
 * shared INSTANCE to i when it wires the load-next-page handler.
 */
package app.ui.screen2;

public final class LoadNextPageProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final LoadNextPageProperty INSTANCE = new LoadNextPageProperty(NavigationRoutes.class, "loadNextPage", "getLoadNextPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        // Any argument that is not a NavigationRoutes throws ClassCastException.
        return ((NavigationRoutes) p0).loadNextPage;
    }

    public LoadNextPageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
