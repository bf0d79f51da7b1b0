/*
 * Exposes the openMyRating property of ContestActions as an accessor, shared through one INSTANCE.
 */
package app.contest2;

import references.PropertyAccessor;

public final class OpenMyRatingReference extends PropertyAccessor {
    public static final OpenMyRatingReference INSTANCE = new OpenMyRatingReference(ContestActions.class, "openMyRating",
            "getOpenMyRating()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenMyRatingReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast, so anything that is not a ContestActions throws
        // ClassCastException.
        return ((ContestActions) obj).openMyRating;
    }
}
