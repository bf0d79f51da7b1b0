/*
 * Singleton property reference to PageIntents.refresh, through which the list screen subscribes to
 * refresh requests.
 */
package app.pagelist;

import reflection.PropertyReference;

public final class RefreshProperty extends PropertyReference {
    public static final RefreshProperty INSTANCE = new RefreshProperty(
            PageIntents.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Receiver must be a PageIntents instance.
        return ((PageIntents) obj).refresh;
    }

    public RefreshProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
