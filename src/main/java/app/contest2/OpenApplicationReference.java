/*
 * Exposes the openApplication property of ContestActions as an accessor object, shared through one
 * INSTANCE.
 */
package app.contest2;

import references.PropertyAccessor;

public final class OpenApplicationReference extends PropertyAccessor {
    public static final OpenApplicationReference INSTANCE = new OpenApplicationReference(ContestActions.class, "openApplication",
            "getOpenApplication()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenApplicationReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast, so anything that is not a ContestActions throws
        // ClassCastException.
        return ((ContestActions) obj).openApplication;
    }
}
