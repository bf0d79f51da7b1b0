/*
 * Exposes the openPreviousRating property of ContestActions as an accessor object, shared through
 * one INSTANCE.
 */
package app.contest2;

import references.PropertyAccessor;

public final class OpenPreviousRatingReference extends PropertyAccessor {
    public static final OpenPreviousRatingReference INSTANCE = new OpenPreviousRatingReference(ContestActions.class, "openPreviousRating",
            "getOpenPreviousRating()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenPreviousRatingReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast, so an argument that is not a ContestActions throws
        // ClassCastException.
        return ((ContestActions) obj).openPreviousRating;
    }
}
