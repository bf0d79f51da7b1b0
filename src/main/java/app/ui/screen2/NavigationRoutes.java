/*
 * Declares two named routes, navigateBack and loadNextPage, each created by j from its own field
 * name.
 */
package app.ui.screen2;

import de.l;

import app.coroutine.m_2;

public final class NavigationRoutes extends l {
    public final m_2 navigateBack = j("navigateBack");
    public final m_2 loadNextPage = j("loadNextPage");

    public NavigationRoutes() {
        super(1, false);
    }
}
