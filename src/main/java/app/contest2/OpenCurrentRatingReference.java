/*
 * Exposes the openCurrentRating property of ContestActions as an accessor object, shared through
 * one INSTANCE.
 */
package app.contest2;

import references.PropertyAccessor;

public final class OpenCurrentRatingReference extends PropertyAccessor {
    public static final OpenCurrentRatingReference INSTANCE = new OpenCurrentRatingReference(ContestActions.class, "openCurrentRating",
            "getOpenCurrentRating()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenCurrentRatingReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast, so an argument that is not a ContestActions throws
        // ClassCastException.
        return ((ContestActions) obj).openCurrentRating;
    }
}
