/*
 * Singleton property reference that reads openContestDetails from a ContestIntents, letting
 * ContestViewModel hand that intent to intentFlow as a value.
 */
package app.contest4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenContestDetailsRef extends PropertyReference1Impl {
    public static final OpenContestDetailsRef INSTANCE = new OpenContestDetailsRef(ContestIntents.class, "openContestDetails", "getOpenContestDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ContestIntents) obj).openContestDetails;
    }

    public OpenContestDetailsRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
